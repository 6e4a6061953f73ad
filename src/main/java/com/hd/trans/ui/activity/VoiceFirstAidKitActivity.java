/*
 * Shows preset phrases for seven scenes in a chosen source and target language, and reads the
 * target text aloud by text-to-speech. initData wires the views and the language observers, then
 * prepareTranslation loads the phrase table from a JSON asset on a background thread into
 * firstAidKitsByName, keyed by language name. Tapping a scene calls showScene, which looks up both
 * languages' kits, fills the texts and the shared translateRecord, and may post autoPlayTask. A
 * tap on the play view checks storage permission and the usage limit before playing and lowering
 * the remaining count. Language changes flow through HomeVoiceModel's LiveData back into the
 * labels and re-render the open scene.
 */
package com.hd.trans.ui.activity;

import sdk.trans.core.common.util.StreamUtil;
import app.font.TaskExecutor;
import app.util4.PermissionCallback;
import app.util4.PermissionsUtil;
import app.util4.PermissionRequestListener;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hd.trans.R;
import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.SolneRoLanguage;
import com.hd.trans.db.bean.Limit4UseBean;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.db.bean.VoiceFirstAidKit;
import com.hd.trans.framework.click.XClickUtil;
import com.hd.trans.framework.dialog.SelectVoiceLanguageDialog;
import com.hd.trans.framework.tools.SolneRoEvent;
import com.hd.trans.limit4Use.Limit4UseListenner;
import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.ui.base.BaseActivity;
import com.hd.trans.ui.base.TransInit;
import com.hd.trans.ui.model.HomeVoiceModel;
import com.hd.trans.utils.VoicePlayUtil;
import com.hd.trans.widgets.VoicePlayView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

public class VoiceFirstAidKitActivity extends BaseActivity implements View.OnClickListener {

    public RelativeLayout sceneLayout;
    public RelativeLayout sceneItemLayout;
    public VoicePlayView voicePlayView;
    public TextView originalText;
    public TextView transContentText;
    public TextView fromLanguageText;
    public TextView toLanguageText;
    public TextView sceneText;
    /**
     * Scene titles from the first_aid_kit_scene array; onClick picks them by fixed index, and
     * showScene matches them against the scene string resources, so the array entries must equal
     * those strings.
     */
    public String[] sceneNames;
    /**
     * currentScene and sceneActive let a language change re-render the scene that is open; while
     * no scene is open, the re-render returns at once.
     */
    public String currentScene;
    /**
     * One record reused for every scene; showScene overwrites its languages, texts and trigger
     * time, and the play view reads it for speech.
     */
    public TranslateRecord translateRecord;
    public HomeVoiceModel simultaneousModel;
    /**
     * Written once on the executor thread and read on the UI thread, hence volatile; it stays null
     * until loading finishes, and showScene treats null as not ready.
     */
    public volatile HashMap<String, VoiceFirstAidKit> firstAidKitsByName;
    /**
     * Static so open() can hand it over before the activity exists; a null listener means no usage
     * limit applies.
     */
    public static Limit4UseListenner limitListener;
    /**
     * Code of the last checkLimit call; subTranslateCount reads it, so it must run after a
     * checkLimit with the same code.
     */
    public int limitCode;
    /**
     * The view returned by the last executeTtsPlay call, passed back on the next call and stopped
     * on pause, on event 110 or on a language change.
     */
    public VoicePlayView ttsPlayView;
    public boolean sceneActive;

    // Plays the current scene automatically when permissions and usage limits allow it.
    public Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            String[] requestPermissions= {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            // Passing false keeps the limit check quiet, so auto-play never triggers an intercept;
            // the click it performs checks the limit again with interception on.
            if (checkLimit(1041, false) && fragmentHelper.hasPermissions(VoiceFirstAidKitActivity.this, requestPermissions)) {
                voicePlayView.performClick();
            }
        }
    };

    /**
     * Stores the listener before starting the activity, so the new instance sees the listener from
     * the latest caller.
     */
    public static void open(Context context, Limit4UseListenner limitListener) {
        VoiceFirstAidKitActivity.limitListener = limitListener;
        context.startActivity(new Intent(context, VoiceFirstAidKitActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_first_aid_kit;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reports a page view to the tracker under this screen's Chinese title.
        TransInit.getTrackerListener().view("出国急救包");
        // The VoicePlayUtil instance is keyed by this class; it is set up and bound here and
        // unbound and released in onDestroy.
        VoicePlayUtil.getInstance(VoiceFirstAidKitActivity.class).initTtsComponent(this);
        VoicePlayUtil.getInstance(VoiceFirstAidKitActivity.class).bindService(this);

        sceneLayout = findViewById(R.id.rl_scene);
        sceneItemLayout = findViewById(R.id.rl_scene_item);
        voicePlayView = findViewById(R.id.voice_play_view);
        originalText = findViewById(R.id.tv_original);
        transContentText = findViewById(R.id.tv_trans_content);
        fromLanguageText = findViewById(R.id.tv_from);
        toLanguageText = findViewById(R.id.tv_to);
        sceneText = findViewById(R.id.tv_scene);
        sceneLayout.setVisibility(View.GONE);
        voicePlayView.setOnClickListener(this);
        sceneItemLayout.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.rl_ill).setOnClickListener(this);
        findViewById(R.id.rl_lost_passport).setOnClickListener(this);
        findViewById(R.id.rl_robbed).setOnClickListener(this);
        findViewById(R.id.rl_get_lost).setOnClickListener(this);
        findViewById(R.id.rl_small_change).setOnClickListener(this);
        findViewById(R.id.rl_train_leave).setOnClickListener(this);
        findViewById(R.id.rl_plane_tack_off).setOnClickListener(this);
        findViewById(R.id.left_bt).setOnClickListener(this);
        findViewById(R.id.right_bt).setOnClickListener(this);
        findViewById(R.id.icon_exchange).setOnClickListener(this);
        // observeLanguages must run before prepareTranslation sets the default languages, so the
        // labels receive those first values.
        simultaneousModel = new ViewModelProvider(this).get(HomeVoiceModel.class);
        observeLanguages();
        prepareTranslation();
    }

    public final void prepareTranslation() {
        // Parsing runs off the UI thread; scene taps made before it finishes are ignored by
        // showScene.
        TaskExecutor.getInstance().executor.execute(() -> loadFirstAidKits());
        sceneNames = getApplication().getResources().getStringArray(R.array.first_aid_kit_scene);
        translateRecord = new TranslateRecord();
        translateRecord.setTriggerTime(System.currentTimeMillis());
        // Defaults to Chinese as source and English as target, looked up by their Chinese names.
        translateRecord.setLanguageFrom(DataBaseMgr.getInstance().getLanguageByName("中文"));
        translateRecord.setLanguageTo(DataBaseMgr.getInstance().getLanguageByName("英语"));
        translateRecord.setContentTranslate(originalText.getText().toString().trim());
        translateRecord.setContentTranslate(transContentText.getText().toString().trim());
        simultaneousModel.setFromLanguage(DataBaseMgr.getInstance().getLanguageByName("中文"));
        simultaneousModel.setToLanguage(DataBaseMgr.getInstance().getLanguageByName("英语"));
    }

    public final void observeLanguages() {
        simultaneousModel.getFromLanguage().observe(
            this,
            language -> updateFromLanguage(language)
        );
        simultaneousModel.getToLanguage().observe(
            this,
            language -> updateToLanguage(language)
        );
    }

    @Override
    public void handleEvent(SolneRoEvent<?> event) {
        if (event.getEventCode() == 110) {
            // Event code 110 stops any running speech and forgets the view, so the next play
            // starts without a previous view.
            if (ttsPlayView != null) {
                ttsPlayView.stopPlay();
            }
            ttsPlayView = null;
        }
    }

    public void updateFromLanguage(SolneRoLanguage language) {
        // The label is set before showScene runs, because showScene reads the language names back
        // from the labels.
        if (language != null) {
            fromLanguageText.setText(language.getName());
            showScene(sceneActive, currentScene);
        }
    }

    public void updateToLanguage(SolneRoLanguage language) {
        if (language != null) {
            toLanguageText.setText(language.getName());
            showScene(sceneActive, currentScene);
        }
    }

    /**
     * Reads the whole asset as one JSON array of VoiceFirstAidKit and indexes it by getName(); a
     * later entry with the same name replaces an earlier one. On an IOException the map stays null
     * and every scene tap is ignored.
     */
    private void loadFirstAidKits() {
        InputStream inputStream = null;
        try {
            inputStream = getAssets().open("voice_first_aid_kit.json");
            String str = StreamUtil.readString(inputStream);
            List<VoiceFirstAidKit> list =
                    new Gson().fromJson(str, new TypeToken<List<VoiceFirstAidKit>>() {}.getType());
            HashMap<String, VoiceFirstAidKit> kits = new HashMap<>();
            for (VoiceFirstAidKit firstAidKit : list) {
                kits.put(firstAidKit.getName(), firstAidKit);
            }
            // The map is built fully before it is published, so the UI thread never sees a
            // half-filled table.
            firstAidKitsByName = kits;
            list.clear();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            StreamUtil.close(inputStream);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // A second tap within the interval is only tracked, and no action runs.
        if (XClickUtil.isFastDoubleClick(v, XClickUtil.INTERVAL_MILLIS)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.rl_ill) {
            // Index order follows the array: 0 ill, 1 lost passport, 2 robbed, 3 lost, 4 small
            // change, 5 plane, 6 train.
            showScene(true, sceneNames[0]);
        } else if (v.getId() == R.id.rl_lost_passport) {
            showScene(true, sceneNames[1]);
        } else if (v.getId() == R.id.rl_robbed) {
            showScene(true, sceneNames[2]);
        } else if (v.getId() == R.id.rl_get_lost) {
            showScene(true, sceneNames[3]);
        } else if (v.getId() == R.id.rl_small_change) {
            showScene(true, sceneNames[4]);
        } else if (v.getId() == R.id.rl_plane_tack_off) {
            showScene(true, sceneNames[5]);
        } else if (v.getId() == R.id.rl_train_leave) {
            showScene(true, sceneNames[6]);
        } else if (v.getId() == R.id.rl_scene_item) {
            // Closing the scene clears sceneActive, so later language changes do not reopen it.
            sceneLayout.setVisibility(View.GONE);
            sceneActive = false;
            stopAllPlayback();
        } else if (v.getId() == R.id.voice_play_view) {
            String[] requestPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            PermissionsUtil permissionsUtil = fragmentHelper;
            PermissionCallback callback = new PermissionCallback() {
                @Override
                public void onGranted() {
                    if (checkLimit(1041, true)) {
                        // executeTtsPlay takes the previous view and returns the one now playing,
                        // which is stored for the next call and for stopping; the count is lowered
                        // only after playback starts.
                        ttsPlayView = VoicePlayUtil.getInstance(VoiceFirstAidKitActivity.class).executeTtsPlay(voicePlayView, ttsPlayView, translateRecord, true);
                        subTranslateCount();
                    }
                }
            };
            if (permissionsUtil.hasPermissions(this, requestPermissions)) {
                callback.onGranted();
            } else {
                // Without permission, a tip asks for it with request code 9988, and the same
                // callback runs once the listener reports a grant.
                showPermissionTip(requestPermissions, 9988, new PermissionRequestListener(callback, this));
            }
        } else if (v.getId() == R.id.left_bt) {
            showLanguageDialog(true);
            stopAllPlayback();
        } else if (v.getId() == R.id.right_bt) {
            showLanguageDialog(false);
            stopAllPlayback();
        } else if (v.getId() == R.id.icon_exchange) {
            // Swaps the two LiveData values; each setValue notifies its observer at once, so the
            // first re-render briefly shows the same language on both sides until the second one
            // corrects it.
            SolneRoLanguage language = simultaneousModel.getFromLanguage().getValue();
            simultaneousModel.getFromLanguage().setValue(simultaneousModel.getToLanguage().getValue());
            simultaneousModel.getToLanguage().setValue(language);
            stopAllPlayback();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the table so a background load that ends late does not leave data held by this
        // screen.
        if (firstAidKitsByName != null) firstAidKitsByName.clear();
        VoicePlayUtil.getInstance(VoiceFirstAidKitActivity.class).unBindService(this);
        VoicePlayUtil.getInstance(VoiceFirstAidKitActivity.class).releaseTtsComponent(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Speech stops whenever the screen leaves the foreground.
        stopAllPlayback();
    }

    public final void stopAllPlayback() {
        // Stops the tracked view only while it is playing, then stops the shared player as well.
        if (ttsPlayView != null && ttsPlayView.isPlaying()) {
            ttsPlayView.stopPlay();
        }
        VoicePlayUtil.getInstance(VoiceFirstAidKitActivity.class).stopPlay();
    }

    /**
     * Hands both current languages and the side being edited to the dialog; the chosen language
     * comes back through selectLanguage.
     */
    public final void showLanguageDialog(boolean isFrom) {
        SolneRoLanguage fromLanguage = simultaneousModel.getFromLanguage().getValue();
        SolneRoLanguage toLanguage = simultaneousModel.getToLanguage().getValue();
        SelectVoiceLanguageDialog dialog = new SelectVoiceLanguageDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_from_lan", fromLanguage);
        bundle.putParcelable("arg_to_lan", toLanguage);
        bundle.putBoolean("arg_is_from", isFrom);
        dialog.setArguments(bundle);
        dialog.listener = (language, from) -> selectLanguage(language, from);
        dialog.show(getSupportFragmentManager(), "VoiceFirstAidKitActivity");
    }

    private void selectLanguage(SolneRoLanguage language, boolean isFrom) {
        if (isFrom) {
            // Setting the model value notifies the observer, which updates the label and
            // re-renders any open scene.
            simultaneousModel.setFromLanguage(language);
        } else {
            simultaneousModel.setToLanguage(language);
        }
        // Records the chosen language in the database with the flag set to false.
        DataBaseMgr.getInstance().addLanguageRecord(language, false);
    }

    public final void showScene(boolean isShow, String scene) {
        // A false flag returns without hiding the layout, so the visibility below is always
        // VISIBLE. A tap before the kits have loaded is ignored.
        if (!isShow || firstAidKitsByName == null) {
            return;
        }
        sceneActive = true;
        currentScene = scene;
        sceneLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        sceneText.setText(scene);
        // Kit lookups use the label texts, so the language names shown must match the names in the
        // JSON asset.
        String fromName = fromLanguageText.getText().toString().trim();
        String toName = toLanguageText.getText().toString().trim();
        VoiceFirstAidKit fromKit = firstAidKitsByName.get(fromName);
        VoiceFirstAidKit toKit = firstAidKitsByName.get(toName);
        String original = null;
        String translate = null;
        long triggerTime = 0;
        // Each scene takes its source text from the source kit, and both the target text and an id
        // from the target kit.
        if (scene.equals(getResources().getString(R.string.scene_ill_str))) {
            original = fromKit.getSceneIll();
            translate = toKit.getSceneIll();
            triggerTime = toKit.getSceneIllId();
        } else if (scene.equals(getResources().getString(R.string.scene_lost_passport_str))) {
            original = fromKit.getSceneLostPassport();
            translate = toKit.getSceneLostPassport();
            triggerTime = toKit.getSceneLostPassportId();
        } else if (scene.equals(getResources().getString(R.string.scene_robbed_str))) {
            original = fromKit.getSceneRobbed();
            translate = toKit.getSceneRobbed();
            triggerTime = toKit.getSceneRobbedId();
        } else if (scene.equals(getResources().getString(R.string.scene_get_lost_str))) {
            original = fromKit.getSceneGetLost();
            translate = toKit.getSceneGetLost();
            triggerTime = toKit.getSceneGetLostId();
        } else if (scene.equals(getResources().getString(R.string.scene_small_str))) {
            original = fromKit.getSceneSmallChange();
            translate = toKit.getSceneSmallChange();
            triggerTime = toKit.getSceneSmallChangeId();
        } else if (scene.equals(getResources().getString(R.string.scene_plane_tack_str))) {
            original = fromKit.getScenePlaneTackOff();
            translate = toKit.getScenePlaneTackOff();
            triggerTime = toKit.getScenePlaneTackOffId();
        } else if (scene.equals(getResources().getString(R.string.scene_train_leave_str))) {
            original = fromKit.getSceneTrainLeave();
            translate = toKit.getSceneTrainLeave();
            triggerTime = toKit.getSceneTrainLeaveId();
        }
        originalText.setText(original);
        transContentText.setText(translate);

        translateRecord.setLanguageFrom(DataBaseMgr.getInstance().getLanguageByName(fromName));
        translateRecord.setLanguageTo(DataBaseMgr.getInstance().getLanguageByName(toName));
        // The trigger time is the target kit's id for the scene rather than the clock, so the same
        // scene and target language always carry the same value.
        translateRecord.setTriggerTime(triggerTime);
        translateRecord.setContentOrig(original);
        translateRecord.setContentTranslate(translate);

        if (PreferenceMgr.getInstance().getTranslatePreference().getVoiceAuto()) {
            // Removing the pending task first means quick scene or language changes leave only one
            // auto-play, 200 ms after the last one.
            handler.removeCallbacks(autoPlayTask);
            handler.postDelayed(autoPlayTask, 200);
        }
    }

    // Returns whether the limited feature may be used; when blocked and isIntercept is set, the listener is told.
    public final boolean checkLimit(int limitCode, boolean isIntercept) {
        // Example: with a listener whose rule rejects 1041 and a stored count of 0, the method
        // returns false and, when isIntercept is true, calls intercept(1041); with a count of 3 it
        // returns true.
        this.limitCode = limitCode;
        if (limitListener == null) {
            return true;
        }
        // A passing rule allows use without looking at the stored count.
        if (!limitListener.rule(limitCode)) {
            Limit4UseBean limit4UseBean = DataBaseMgr.getInstance().getLimit2Code(limitCode);
            if (limit4UseBean == null || limit4UseBean.getCount() <= 0) {
                if (isIntercept) {
                    limitListener.intercept(limitCode);
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Lowers the stored count only when a listener exists, its rule rejects the code and some
     * count remains, then reports the count read again after the decrement, with 0L as the third
     * argument.
     */
    private void subTranslateCount() {
        if (limitListener == null || limitListener.rule(limitCode)) {
            return;
        }
        Limit4UseBean limit4UseBean = DataBaseMgr.getInstance().getLimit2Code(limitCode);
        if (limit4UseBean == null || limit4UseBean.getCount() <= 0) {
            return;
        }
        DataBaseMgr.getInstance().subLimitCount(limit4UseBean);
        limitListener.success(limitCode, DataBaseMgr.getInstance().getLimit2Code(limitCode).getCount(), 0L);
    }
}
