/*
 * Lets the user choose text-to-speech playback settings (speed, repeat count, foreign voice,
 * Chinese voice, auto-play) and saves each choice to the translate preferences as soon as it is
 * tapped. initData restores the saved values by highlighting the matching child in four option
 * rows, then sets up and binds the TTS component through VoicePlayUtil. onClick sends each tap to
 * a select method that restyles its row and saves the choice. A preview row plays a
 * TranslateRecord built from the on-screen sample text. The returned view is kept in ttsPlayView
 * so event code 110 and onPause can stop it, and onDestroy unbinds and releases what initData set
 * up.
 */
package com.hd.trans.ui.activity;

import app.util4.PermissionCallback;
import app.util4.PermissionsUtil;
import app.util4.PermissionRequestListener;
import app.util4.VoiceNames;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.hd.trans.R;
import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.framework.click.XClickUtil;
import com.hd.trans.framework.tools.SolneRoEvent;
import com.hd.trans.limit4Use.Limit4UseListenner;
import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.ui.base.BaseActivity;
import com.hd.trans.ui.base.TransInit;
import com.hd.trans.utils.VoicePlayUtil;
import com.hd.trans.widgets.VoicePlayView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VoicePlaySettingActivity extends BaseActivity implements View.OnClickListener {
    public TextView contentText;
    public VoicePlayView voicePlayView;

    public VoicePlayView ttsPlayView;
    public TranslateRecord translateRecord;

    /**
     * Starts this screen and passes isTitleLayout as the "isTitleVisible" extra, which initData
     * reads to choose between the full-page layout and the panel layout.
     */
    public static void open(Context context, Limit4UseListenner listenner, boolean isTitleLayout) {
        Intent intent = new Intent(context, VoicePlaySettingActivity.class);
        intent.putExtra("isTitleVisible", isTitleLayout);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_play_setting;
    }

    /**
     * When true, the background is white and ll_title is shown. When false, the background is
     * transparent and tv_title and view_outside are shown instead, and a tap on view_outside
     * closes the screen.
     */
    public boolean titleVisible;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Falls back to false, the panel layout, when the extra is absent.
        titleVisible = getIntent().getBooleanExtra("isTitleVisible", false);
        TransInit.getTrackerListener().view("发音设置");

        findViewById(R.id.rl_root).setBackgroundColor(titleVisible ? getResources().getColor(R.color.white) : getResources().getColor(R.color.transparent));

        findViewById(R.id.tv_title).setVisibility(titleVisible ? View.GONE : View.VISIBLE);
        findViewById(R.id.view_outside).setVisibility(titleVisible ? View.GONE : View.VISIBLE);
        findViewById(R.id.ll_title).setVisibility(titleVisible ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.tilte)).setText("发音设置");
        findViewById(R.id.ll_left_title).setVisibility(View.GONE);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.view_outside).setOnClickListener(this);

        findViewById(R.id.ll_voice_play).setOnClickListener(this);
        voicePlayView = findViewById(R.id.voice_play_view);
        contentText = findViewById(R.id.tv_content);
        Switch voiceSwitch = findViewById(R.id.switch_view);
        // The saved state is applied before the listener is attached, so restoring it neither
        // saves it again nor sends a tracking event.
        voiceSwitch.setChecked(PreferenceMgr.getInstance().getTranslatePreference().getVoiceAuto());
        voiceSwitch.setOnCheckedChangeListener(VoicePlaySettingActivity::onAutoPlayChanged);
        // Input for the preview: the sample text from tv_content, with source and target language
        // both looked up by the same name. Each select method except selectTimes refreshes its
        // trigger time.
        translateRecord = new TranslateRecord();
        translateRecord.setContentTranslate(contentText.getText().toString().trim());
        translateRecord.setTriggerTime(System.currentTimeMillis());
        translateRecord.setLanguageFrom(DataBaseMgr.getInstance().getLanguageByName("英语"));
        translateRecord.setLanguageTo(DataBaseMgr.getInstance().getLanguageByName("英语"));

        speedLayout = findViewById(R.id.ll_speed);
        for (int i = 0; i < speedLayout.getChildCount(); i++) {
            View child = speedLayout.getChildAt(i);
            child.setOnClickListener(this);
        }
        // The saved speed minus 3 gives the child index; for example, a saved 5 selects child 2,
        // the third option. The saved value must lie between 3 and 2 plus the child count, or
        // getChildAt returns null.
        selectSpeed(speedLayout.getChildAt(PreferenceMgr.getInstance().getTranslatePreference().getVoiceSpeed() - 3));

        timesLayout = findViewById(R.id.ll_times);
        for (int i = 0; i < timesLayout.getChildCount(); i++) {
            if (timesLayout.getChildAt(i) instanceof TextView) {
                View child = timesLayout.getChildAt(i);
                child.setOnClickListener(this);
            }
        }
        // The saved repeat count minus 1 gives the index, wrapped by 4; for example, a saved 3
        // selects child 2.
        selectTimes(timesLayout.getChildAt((PreferenceMgr.getInstance().getTranslatePreference().getVoiceTimes() - 1) % 4));

        foreignLayout = findViewById(R.id.ll_foreign);
        for (int i = 0; i < foreignLayout.getChildCount(); i++) {
            if (foreignLayout.getChildAt(i) instanceof TextView) {
                View child = foreignLayout.getChildAt(i);
                child.setOnClickListener(this);
            }
        }
        // The saved index is used directly as the child index. It matches the j that selectForeign
        // stores, because j counts every child, not only the TextViews.
        selectForeign(foreignLayout.getChildAt(PreferenceMgr.getInstance().getTranslatePreference().getVoiceFLTagIndex()), false);

        chineseLayout = findViewById(R.id.ll_chinese);
        for (int i = 0; i < chineseLayout.getChildCount(); i++) {
            if (chineseLayout.getChildAt(i) instanceof TextView) {
                View child = chineseLayout.getChildAt(i);
                child.setOnClickListener(this);
            }
        }
        selectChinese(chineseLayout.getChildAt(PreferenceMgr.getInstance().getTranslatePreference().getVoiceCNTagIndex()), false);

        VoicePlayUtil.getInstance(VoicePlaySettingActivity.class).initTtsComponent(this);
        VoicePlayUtil.getInstance(VoicePlaySettingActivity.class).bindService(this);
    }

    public LinearLayout foreignLayout;
    public LinearLayout chineseLayout;

    /**
     * Walks every TextView child, highlights the one whose id matches the tapped view and greys
     * out the rest. For the match it saves the voice tag, a gender string and the index j. policy
     * is false when called from initData, so restoring the selection sends no click event.
     */
    public final void selectForeign(View foreign, boolean policy) {
        translateRecord.setTriggerTime(System.currentTimeMillis());
        for (int j = 0; j < foreignLayout.getChildCount(); j++) {
            if (foreignLayout.getChildAt(j) instanceof TextView) {
                TextView jplUs = (TextView) foreignLayout.getChildAt(j);
                if (jplUs.getId() == foreign.getId()) {
                    jplUs.setBackgroundResource(R.drawable.shape_corner_bule_x8);
                    jplUs.setTextColor(getResources().getColor(R.color.white));
                    PreferenceMgr.getInstance().getTranslatePreference().saveVoiceFLTag(VoiceNames.getEnglishVoice(j));
                    // Child 0 saves the first fixed gender string with the localized female label
                    // appended; any other child saves the second string with the male label
                    // appended.
                    PreferenceMgr.getInstance().getTranslatePreference().saveVoiceGender(j == 0 ? "ar-EG-Hoda&2&" + TransInit.getTransApplicationContext().getResources().getString(R.string.female_voice) : "ar-SA-Naayf&1&" + TransInit.getTransApplicationContext().getResources().getString(R.string.male_voice));
                    PreferenceMgr.getInstance().getTranslatePreference().saveVoiceFLTagIndex(j);
                    if (policy) {
                        // The tracked label is the third "&"-separated field of the voice tag, so
                        // the tag needs at least three fields or the split indexing throws.
                        TransInit.getTrackerListener().click("发音设置", VoiceNames.getEnglishVoice(j).split("&")[2]);
                    }
                } else {
                    jplUs.setBackgroundResource(R.drawable.shape_corner_f3f6f9_x8);
                    jplUs.setTextColor(getResources().getColor(R.color.color_282A43));
                }
            }
        }
    }

    /**
     * Same highlight-and-save walk as selectForeign, but it stores only the Chinese voice tag and
     * its index, with no gender string.
     */
    public final void selectChinese(View chinese, boolean policy) {
        translateRecord.setTriggerTime(System.currentTimeMillis());
        for (int j = 0; j < chineseLayout.getChildCount(); j++) {
            if (chineseLayout.getChildAt(j) instanceof TextView) {
                TextView daLu = (TextView) chineseLayout.getChildAt(j);
                if (daLu.getId() == chinese.getId()) {
                    daLu.setBackgroundResource(R.drawable.shape_corner_bule_x8);
                    daLu.setTextColor(getResources().getColor(R.color.white));
                    PreferenceMgr.getInstance().getTranslatePreference().saveVoiceCNTag(VoiceNames.getChineseVoice(j));
                    PreferenceMgr.getInstance().getTranslatePreference().saveVoiceCNTagIndex(j);
                    if (policy) {
                        TransInit.getTrackerListener().click("发音设置", VoiceNames.getChineseVoice(j).split("&")[2]);
                    }
                } else {
                    daLu.setBackgroundResource(R.drawable.shape_corner_f3f6f9_x8);
                    daLu.setTextColor(getResources().getColor(R.color.color_282A43));
                }
            }
        }
    }

    public LinearLayout speedLayout;
    public LinearLayout timesLayout;

    public final void selectSpeed(View diffSpeed) {
        translateRecord.setTriggerTime(System.currentTimeMillis());
        // Unlike the other rows, every child is cast to TextView, so this row may hold only
        // TextViews.
        for (int j = 0; j < speedLayout.getChildCount(); j++) {
            TextView SpeedOne = (TextView) speedLayout.getChildAt(j);
            if (SpeedOne.getId() == diffSpeed.getId()) {
                SpeedOne.setBackgroundResource(R.drawable.shape_corner_bule_x8);
                SpeedOne.setTextColor(getResources().getColor(R.color.white));
                // stored speed values start at 3 for the first option
                PreferenceMgr.getInstance().getTranslatePreference().saveVoiceSpeed(j + 3);
            } else {
                SpeedOne.setBackgroundResource(R.drawable.shape_corner_f3f6f9_x8);
                SpeedOne.setTextColor(getResources().getColor(R.color.color_282A43));
            }
        }
    }

    /**
     * Saves j + 1 as the repeat count, so the third child stores 3. This is the only select method
     * that leaves the record's trigger time alone.
     */
    public final void selectTimes(View diffTimes) {
        for (int j = 0; j < timesLayout.getChildCount(); j++) {
            if (timesLayout.getChildAt(j) instanceof TextView) {
                TextView timesOne = (TextView) timesLayout.getChildAt(j % 4);
                if (timesOne.getId() == diffTimes.getId()) {
                    timesOne.setBackgroundResource(R.drawable.shape_corner_bule_x8);
                    timesOne.setTextColor(getResources().getColor(R.color.white));
                    PreferenceMgr.getInstance().getTranslatePreference().saveVoiceTimes(j + 1);
                } else {
                    timesOne.setBackgroundResource(R.drawable.shape_corner_f3f6f9_x8);
                    timesOne.setTextColor(getResources().getColor(R.color.color_282A43));
                }
            }
        }
    }

    /**
     * Static, since it touches only preferences. A tracking event is sent only when auto-play is
     * switched off.
     */
    public static void onAutoPlayChanged(CompoundButton buttonView, boolean isChecked) {
        PreferenceMgr.getInstance().getTranslatePreference().saveVoiceAuto(isChecked);
        if (!isChecked) {
            TransInit.getTrackerListener().click("发音设置", "自动发音-关闭");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Taps that come too soon after the previous one are dropped, but they are still reported
        // to the tracking helper before returning, just like the handled taps at the end.
        if (XClickUtil.isFastDoubleClick(v, XClickUtil.INTERVAL_MILLIS)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        int id = v.getId();
        if (id == R.id.back || id == R.id.view_outside) {
            finish();
        } else if (id == R.id.tv_speed_1 || id == R.id.tv_speed_2 || id == R.id.tv_speed_3
                || id == R.id.tv_speed_4 || id == R.id.tv_speed_5) {
            selectSpeed(v);
            // Stored TTS files are deleted after speed, foreign-voice and Chinese-voice changes;
            // repeat-count changes keep them.
            VoicePlayUtil.getInstance(VoicePlaySettingActivity.class).deleteAllTtsFiles();
        } else if (id == R.id.tv_times_1 || id == R.id.tv_times_2 || id == R.id.tv_times_3
                || id == R.id.tv_times_4) {
            selectTimes(v);
        } else if (id == R.id.tv_foreign_1 || id == R.id.tv_foreign_2) {
            selectForeign(v, true);
            VoicePlayUtil.getInstance(VoicePlaySettingActivity.class).deleteAllTtsFiles();
        } else if (id == R.id.tv_chinese_1 || id == R.id.tv_chinese_2 || id == R.id.tv_chinese_3) {
            selectChinese(v, true);
            VoicePlayUtil.getInstance(VoicePlaySettingActivity.class).deleteAllTtsFiles();
        } else if (id == R.id.ll_voice_play) {
            // The preview row forwards the tap to the play view, then plays only once storage read
            // and write permissions are held.
            voicePlayView.performClick();
            TransInit.getTrackerListener().click("发音设置", "发音试听");

            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            PermissionCallback callback = new PermissionCallback() {
                @Override
                public void onGranted() {
                    // The previous ttsPlayView is passed in and the returned view replaces it, so
                    // later stop calls reach the preview that is currently running.
                    ttsPlayView = VoicePlayUtil.getInstance(VoicePlaySettingActivity.class).executeTtsPlay(voicePlayView, ttsPlayView, translateRecord, true);
                }
            };
            // When the permissions are already held, the callback runs at once; otherwise the
            // permission tip is shown with request code 9988, and the listener wrapping the same
            // callback handles the result.
            if (fragmentHelper.hasPermissions(this, permissions)) {
                callback.onGranted();
            } else {
                showPermissionTip(permissions, 9988, new PermissionRequestListener(callback, this));
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean useEventBus() {
        // Opting into the event bus is what routes events to handleEvent.
        return true;
    }

    @Override
    public void handleEvent(SolneRoEvent<?> event) {
        // Event code 110 stops the current preview, if one was started, and drops the reference so
        // later stop calls skip it.
        if (event.getEventCode() == 110) {
            if (ttsPlayView != null) {
                ttsPlayView.stopPlay();
            }
            ttsPlayView = null;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the bindService and initTtsComponent calls made at the end of initData.
        VoicePlayUtil.getInstance(VoicePlaySettingActivity.class).unBindService(this);
        VoicePlayUtil.getInstance(VoicePlaySettingActivity.class).releaseTtsComponent(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the kept preview view if it is still playing, then also stops playback in
        // VoicePlayUtil itself.
        if (ttsPlayView != null && ttsPlayView.isPlaying()) {
            ttsPlayView.stopPlay();
        }
        VoicePlayUtil.getInstance(VoicePlaySettingActivity.class).stopPlay();
    }
}
