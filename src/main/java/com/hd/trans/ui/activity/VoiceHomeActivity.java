/*
 * Runs the voice translation screen. Two record buttons capture speech in either direction, and
 * the recognized text becomes a TranslateRecord that is stored, inserted at the top of the history
 * list and sent for translation. Recognition, translation and speech download are lifecycle-bound
 * components created in initComponents, and playback goes through a bound VoicePlayService. An
 * idle timer or an explicit stop ends a session via finishRecording. checkLimit and consumeLimit
 * meter usage against the static listener set by open, and startRecording sets languageIndex to 1
 * until a session end sets it back to 0.
 */
package com.hd.trans.ui.activity;

import app.core.common.view.dialog.DialogConfig;
import app.translate.ShareManager;
import app.ui.click.VoiceHomePermissionCallback;
import app.ui.click.VoiceClearRecordsDialogListener;
import app.ui.click.VoiceDeleteRecordDialogListener;
import app.ui.click.VoiceHomeBackListener;
import app.ui.click.VoiceHomeResetDialogListener;
import app.ui.click.VoiceHomeTranslateClickListener;
import app.ui.click.VoiceTimeLimitTimer;
import app.ui.click.VoiceTranslateCallback;
import app.util4.NotificationHelper;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hd.trans.R;
import com.hd.trans.common.interf.IVoicePlayer;
import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.SolneRoLanguage;
import com.hd.trans.db.bean.Limit4UseBean;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.framework.dialog.ConfirmDialog;
import com.hd.trans.framework.dialog.ShareDialog;
import com.hd.trans.framework.tools.SolneRoEvent;
import com.hd.trans.limit4Use.Limit4UseListenner;
import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.network.component.HdTranslateComponent;
import com.hd.trans.ui.adapter.RecordVoiceAdapter;
import com.hd.trans.ui.base.BaseActivity;
import com.hd.trans.ui.base.TransInit;
import com.hd.trans.ui.component.HdRecognitionComponent;
import com.hd.trans.ui.component.HdTtsDownloadComponent;
import com.hd.trans.ui.model.HomeVoiceModel;
import com.hd.trans.ui.service.VoicePlayService;
import com.hd.trans.widgets.VoicePlayView;
import com.hd.trans.widgets.VoiceRecordHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.ObservableEmitter;
import schedulers.android.AndroidSchedulers;
import io.reactivex.internal.operators.observable.ObservableCreate;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;



import app.ui.observers.VoiceHomeObserver;

import refresh.api.RefreshLayoutHost;

import app.util.StringConcat4;

import io.reactivex.observers.DisposableObserver;

import io.reactivex.schedulers.Schedulers;

public class VoiceHomeActivity extends BaseActivity implements IVoicePlayer {
    /**
     * Static so that open can hand it over before the activity exists; it is shared by every
     * instance and stays set after the screen closes. When it is null, checkLimit allows
     * everything and consumeLimit charges nothing.
     */
    public static Limit4UseListenner listener;
    public HomeVoiceModel viewModel;
    public HdTranslateComponent translateComponent;
    public HdRecognitionComponent recognitionComponent;
    public HdTtsDownloadComponent ttsDownloadComponent;
    public IVoicePlayer voicePlayer;
    /**
     * View of the row that is currently playing; it is stopped and set to null whenever this
     * screen stops playback.
     */
    public VoicePlayView voicePlayView;
    public TextView fromLanguageText;
    public TextView toLanguageText;
    public ImageView backButton;
    public ImageView exchangeIcon;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout emptyTips;
    public TextView leftButtonText;
    public TextView btnRight;
    public Chronometer timeChronometer;
    public RelativeLayout endLayout;
    public TextView recognitionText;
    public LinearLayout recognitionLayout;
    public NestedScrollView recognitionScrollView;
    public RelativeLayout leftButton;
    public RelativeLayout rightButton;
    public RecordVoiceAdapter adapter;
    public ClipboardManager clipboardManager;
    public SimpleDateFormat dateFormat;
    public Toast toast;
    /**
     * Time-limit countdown for code 1027, created by checkLimit and cancelled when a session ends,
     * errors or the activity is destroyed.
     */
    public CountDownTimer limitTimer;
    /**
     * Wall-clock start of the current metered recording; consumeLimit subtracts it from the
     * current time to get the amount to charge.
     */
    public long limitStartTime;
    /**
     * Code of the most recent checkLimit call; consumeLimit charges this code, so the two must be
     * called in that order for the same action.
     */
    public int limitCode;
    public ConfirmDialog confirmDialog;
    /**
     * Set to false when state 1 is applied and back to true one second later.
     */
    public boolean isRecognizing;
    /**
     * Direction of the last session started from the buttons; finishRecording copies it into the
     * new record.
     */
    public boolean isReverse;
    /**
     * Cleared when a recording starts and set again by enableRunnable 1500 ms after
     * resetIdleTimer, which blocks new recordings in between.
     */
    public boolean canRecord = true;
    public ShareDialog shareDialog;
    public ShareManager helper;
    /**
     * voicePlayer stays null until onServiceConnected. ItemEditListener.onItemClick calls it
     * directly, so it expects the service to be bound by then.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            VoiceHomeActivity.this.voicePlayer = (IVoicePlayer) binder;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {}
    };
    public View.OnClickListener languageClickListener = new LanguageClickListener(this);
    public View.OnClickListener recordClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            VoiceHomeActivity activity = VoiceHomeActivity.this;
            // While canRecord is false the tap only reaches the analytics report.
            if (activity.canRecord) {
                // The right button records in the reverse direction
                activity.isReverse = R.id.right_relativeLayout == view.getId();
                boolean reverse = activity.isReverse;
                // Both storage and microphone permissions are required; without them the
                // permission tip is shown and its callback receives the chosen direction.
                String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};
                if (activity.fragmentHelper.hasPermissions(activity, permissions)) {
                    // checkLimit(1027) also starts the time-limit countdown when time remains, so
                    // it runs right before startRecording.
                    if (activity.checkLimit(1027)) {
                        activity.startRecording(reverse);
                    }
                } else {
                    activity.showPermissionTip(permissions, 5055, new VoiceHomePermissionCallback(activity, reverse));
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };
    // Finishes the recording when no new recognition result arrived for four seconds
    public CountDownTimer recognitionTimer = new CountDownTimer(4000L, 4000L) {
        @Override
        public void onFinish() {
            VoiceHomeActivity.this.resetIdleTimer();
            VoiceHomeActivity.this.recognitionLayout.setVisibility(View.GONE);
            Log.i("LYC", "mTimer->doTranslateRecord()");
            // finishRecording saves and translates whatever text the panel holds, or shows a tip
            // when it is empty.
            VoiceHomeActivity.finishRecording(VoiceHomeActivity.this);
            cancel();
        }

        @Override
        public void onTick(long millisUntilFinished) {}
    };

    @Override
    public int getLayoutId() {
        return R.layout.aty_homevoice;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.backButton = (ImageView)this.findViewById(R.id.back);
        this.backButton.setOnClickListener(new VoiceHomeBackListener(this));
        RelativeLayout rootLayout = (RelativeLayout)this.findViewById(R.id.rootView);
        this.fromLanguageText = (TextView)this.findViewById(R.id.tv_from);
        this.toLanguageText = (TextView)this.findViewById(R.id.tv_to);
        this.exchangeIcon = (ImageView)this.findViewById(R.id.icon_exchange);
        this.refreshLayout = (SmartRefreshLayout)this.findViewById(R.id.refreshLayout);
        this.recyclerView = (RecyclerView)this.findViewById(R.id.rv_record);
        this.emptyTips = (LinearLayout)this.findViewById(R.id.tv_tips);
        this.leftButtonText = (TextView)this.findViewById(R.id.btn_left);
        this.btnRight = (TextView)this.findViewById(R.id.btn_right);
        this.endLayout = (RelativeLayout)this.findViewById(R.id.end_relativelayout);
        this.timeChronometer = (Chronometer)this.findViewById(R.id.time_chronometer);
        this.recognitionText = (TextView)this.findViewById(R.id.tv_content_recognition);
        this.recognitionLayout = (LinearLayout)this.findViewById(R.id.ly_recognition);
        this.recognitionScrollView = (NestedScrollView)this.findViewById(R.id.scroll_recognition);
        LinearLayout tipsLayout = (LinearLayout)this.findViewById(R.id.ly_tips_recognition);
        this.leftButton = (RelativeLayout)this.findViewById(R.id.left_button);
        this.rightButton = (RelativeLayout)this.findViewById(R.id.right_relativeLayout);
        this.fromLanguageText.setOnClickListener(this.languageClickListener);
        this.toLanguageText.setOnClickListener(this.languageClickListener);
        this.exchangeIcon.setOnClickListener(this.languageClickListener);
        this.leftButton.setOnClickListener(this.recordClickListener);
        this.rightButton.setOnClickListener(this.recordClickListener);
        this.endLayout.setOnClickListener(new VoiceHomeTranslateClickListener(this));
        // The record buttons and the recognition panel take the host's primary color as a
        // background tint.
        this.leftButton.setBackgroundTintList(ColorStateList.valueOf(TransInit.getPrimaryColor()));
        this.recognitionLayout.setBackgroundTintList(ColorStateList.valueOf(TransInit.getPrimaryColor()));
        this.rightButton.setBackgroundTintList(ColorStateList.valueOf(TransInit.getPrimaryColor()));
        this.initComponents();
    }

    /**
     * Creates the three components and registers them as lifecycle observers, attaches observers
     * to the three view model values, and then loads the saved languages and sets up the list.
     */
    public final void initComponents() {
        this.clipboardManager = (ClipboardManager)this.getSystemService("clipboard");
        this.viewModel = (new ViewModelProvider(this)).get(HomeVoiceModel.class);
        this.recognitionComponent = new HdRecognitionComponent();
        this.getLifecycle().addObserver(this.recognitionComponent);
        this.translateComponent = new HdTranslateComponent();
        this.getLifecycle().addObserver(this.translateComponent);
        this.ttsDownloadComponent = new HdTtsDownloadComponent();
        this.getLifecycle().addObserver(this.ttsDownloadComponent);
        // Observers are attached before the saved languages are set below, so the initial values
        // reach them.
        this.viewModel.getFromLanguage().observe(this, new VoiceHomeObserver(this, 0));
        this.viewModel.getToLanguage().observe(this, new VoiceHomeObserver(this, 1));
        this.viewModel.getLanguageIndex().observe(this, new VoiceHomeObserver(this, 2));
        String fromLanguageName = PreferenceMgr.getInstance().getTranslatePreference().getVoiceFromLanguage();
        String toLanguageName = PreferenceMgr.getInstance().getTranslatePreference().getVoiceToLanguage();
        SolneRoLanguage fromLanguage = DataBaseMgr.getInstance().getLanguageByName(fromLanguageName);
        SolneRoLanguage toLanguage = DataBaseMgr.getInstance().getLanguageByName(toLanguageName);
        this.viewModel.setFromLanguage(fromLanguage);
        this.viewModel.setToLanguage(toLanguage);
        this.viewModel.setLanguageIndex(0);
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and loadRecords in onStart fills it. It gets the screen height
        // in pixels, uses stable ids and slides new rows in from the bottom.
        this.adapter = new RecordVoiceAdapter((List)null);
        this.adapter.screenHeight = dm.heightPixels;
        this.adapter.setHasStableIds(true);
        this.adapter.setAnimationEnable(true);
        this.adapter.setFooterWithEmptyEnable(false);
        this.adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        this.recyclerView.setAdapter(this.adapter);
        // Pulling the list down opens the confirmation dialog from showConfirmDialog instead of
        // refreshing.
        this.refreshLayout.setOnRefreshListener(this::showConfirmDialog);
        this.refreshLayout.setRefreshHeader(new VoiceRecordHeader(this));
        this.adapter.playCallback = new ItemEditListener(this);
        NotificationHelper.SingletonHolder.INSTANCE.checkNotificationPermission(this);
    }

    /**
     * Labels the header and, unless a recording is active (languageIndex 1), the left record
     * button; a null language is ignored.
     */
    private void updateFromLanguage(SolneRoLanguage language) {
        if (language != null) {
            this.fromLanguageText.setText(language.getName());
            if (1 != this.viewModel.getLanguageIndex().getValue()) {
                this.leftButtonText.setText(language.getName());
            }

        }
    }

    /**
     * Does the same as updateFromLanguage for the target language and the right button.
     */
    private void updateToLanguage(SolneRoLanguage language) {
        if (language != null) {
            this.toLanguageText.setText(language.getName());
            if (1 != this.viewModel.getLanguageIndex().getValue()) {
                this.btnRight.setText(language.getName());
            }

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        TransInit.getTrackerListener().view("语音翻译首页");
        Intent intent = new Intent(this, VoicePlayService.class);
        this.bindService(intent, this.serviceConnection, BIND_AUTO_CREATE);
        this.loadRecords();
    }

    @Override
    public void onPause() {
        if (this.voicePlayer != null && this.voicePlayer.isPlaying()) {
            this.voicePlayer.stopPlay();
        }

        if (this.voicePlayView != null) {
            this.voicePlayView.stopPlay();
        }

        this.voicePlayView = null;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.limitTimer != null) {
            this.limitTimer.cancel();
            this.limitTimer = null;
        }

        this.recognitionTimer.cancel();
        this.unbindService(this.serviceConnection);
        this.viewModel.getFromLanguage().removeObservers(this);
        this.viewModel.getToLanguage().removeObservers(this);
        this.viewModel.getLanguageIndex().removeObservers(this);
        this.recognitionComponent.destroy();
        this.translateComponent.destroy();
        this.ttsDownloadComponent.destroy();
        this.getLifecycle().removeObserver(this.translateComponent);
        this.getLifecycle().removeObserver(this.recognitionComponent);
        this.getLifecycle().removeObserver(this.ttsDownloadComponent);
    }

    @Override
    public MediaPlayer getMediaPlayer() {
        return this.voicePlayer != null ? this.voicePlayer.getMediaPlayer() : null;
    }

    @Override
    public boolean isPlaying() {
        return this.voicePlayer != null ? this.voicePlayer.isPlaying() : false;
    }

    @Override
    public void startPlay(String path) {
        if (this.voicePlayer != null) {
            this.voicePlayer.startPlay(path);
        }

    }

    @Override
    public void stopPlay() {
        if (this.voicePlayer != null) {
            this.voicePlayer.stopPlay();
        }

    }

    @Override
    public void handleEvent(SolneRoEvent<?> event) {
        if (event.getEventCode() == 110) {
            if (this.voicePlayView != null) {
                this.voicePlayView.stopPlay();
            }

            this.voicePlayView = null;
        }

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Emits the full record list once and then completes; loadRecords runs it on the io scheduler.
     */
    public static void queryAllRecords(ObservableEmitter emitter) throws Exception {
        emitter.onNext(DataBaseMgr.getInstance().getAllRecords(true));
        emitter.onComplete();
    }

    /**
     * Queries on the io scheduler and delivers on the main thread, with bindToLifecycle tying the
     * subscription to the activity. The empty tip is shown when the list is null or empty and
     * hidden otherwise.
     */
    public final void loadRecords() {
        new ObservableCreate<>(VoiceHomeActivity::queryAllRecords).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.getMainThread())
                .compose(this.bindToLifecycle()).subscribe(new DisposableObserver() {
            @Override
            public void onNext(Object value) {
                List list = (List) value;
                // Newest records first
                Collections.reverse(list);
                VoiceHomeActivity.this.adapter.setNewInstance(list);
                if (list != null && !list.isEmpty() && list.size() >= 1) {
                    VoiceHomeActivity.this.emptyTips.setVisibility(View.GONE);
                } else {
                    VoiceHomeActivity.this.emptyTips.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onComplete() {}

            @Override
            public void onError(Throwable e) {}
        });
    }

    /**
     * Marks the record as translating (state 1), updates its row if present and persists it before
     * the request goes out; VoiceTranslateCallback receives the result. Records with null or empty
     * text are ignored.
     */
    public final void translateRecord(TranslateRecord record) {
        if (record != null && !TextUtils.isEmpty(record.getContentOrig())) {
            record.setTranslateState(1);
            int index = this.adapter.getData().indexOf(record);
            // A record that is not in the adapter (index -1) is still saved and translated.
            if (index != -1) {
                this.adapter.setData(index, record);
            }

            DataBaseMgr.getInstance().updateTranslateRecord(record);
            // isReverse swaps the direction: with from A and to B, a reversed record is translated
            // from B to A.
            SolneRoLanguage sourceLanguage = record.getIsReverse() ? record.getLanguageTo() : record.getLanguageFrom();
            SolneRoLanguage targetLanguage = record.getIsReverse() ? record.getLanguageFrom() : record.getLanguageTo();
            String sourceCode = sourceLanguage.getTranslateCode();
            String targetCode = targetLanguage.getTranslateCode();
            VoiceTranslateCallback callback = new VoiceTranslateCallback(this, record);
            this.translateComponent.translationText(record.getContentOrig(), sourceCode, targetCode, callback);
        }
    }

    /**
     * Joins the text as four CRLF-separated lines: a label, the original, a second label and the
     * translation.
     */
    public String formatOriginalAndTranslation(String original, String translation) {
        return StringConcat4.concat("原文:\r\n", original, "\r\n译文:\r\n", translation);
    }

    /**
     * Stores the limit listener statically, replacing any earlier one, before starting the
     * activity.
     */
    public static void open(Context context, Limit4UseListenner limitListener) {
        listener = limitListener;
        Intent intent = new Intent(context, VoiceHomeActivity.class);
        context.startActivity(intent);
    }

    /**
     * The dialog is built on the first pull and reused afterwards; its confirm and cancel
     * callbacks each receive this activity.
     */
    private void showConfirmDialog(RefreshLayoutHost refreshLayout) {
        if (this.confirmDialog == null) {
            ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder();
            String tipText = this.getResources().getString(R.string.confirm_tip);
            builder.config.message = tipText;
            ConfirmDialog.ConfirmDialogBuilder configuredBuilder = builder.setColor(TransInit.getPrimaryColor());
            VoiceClearRecordsDialogListener clearListener = new VoiceClearRecordsDialogListener(this);
            DialogConfig config = configuredBuilder.config;
            config.confirmCallback = clearListener;
            config.cancelCallback = new VoiceHomeResetDialogListener(this);
            this.confirmDialog = configuredBuilder.build();
        }

        this.confirmDialog.show(this.getSupportFragmentManager(), "VoiceHomeActivity");
    }

    private void scrollRecognition() {
        this.recognitionScrollView.fullScroll(View.FOCUS_UP);
    }

    /**
     * Charges the code stored by the last checkLimit call. Code 1027 is metered in time: the time
     * elapsed since limitStartTime is subtracted, so a recording started 12 s ago takes 12000 ms
     * off. Every other code is metered in uses and loses one. The bean is then reread, and the
     * remaining time or count is reported to the listener. Nothing is charged when the listener or
     * the bean is missing or the allowance is already zero.
     */
    public final void consumeLimit() {
        if (listener != null) {
            Limit4UseBean limitBean = DataBaseMgr.getInstance().getLimit2Code(this.limitCode);
            if (limitBean != null) {
                if (this.limitCode == 1027) {
                    if (limitBean.getTime() > 0L) {
                        long duration = System.currentTimeMillis() - this.limitStartTime;
                        DataBaseMgr.getInstance().subLimitTime(limitBean, duration);
                        Limit4UseBean updatedBean = DataBaseMgr.getInstance().getLimit2Code(this.limitCode);
                        listener.success(this.limitCode, 0, updatedBean.getTime());
                    }
                } else if (limitBean.getCount() > 0) {
                    DataBaseMgr.getInstance().subLimitCount(limitBean);
                    Limit4UseBean updatedBean = DataBaseMgr.getInstance().getLimit2Code(this.limitCode);
                    listener.success(this.limitCode, updatedBean.getCount(), 0L);
                }
            }
        }

    }

    /**
     * Stores limitCode for consumeLimit, then allows the action when there is no listener or the
     * listener's rule for 1027 passes. Otherwise code 1027 needs time left and any other code
     * needs a positive count. A missing bean or a used-up allowance calls listener.intercept and
     * returns false.
     */
    public final boolean checkLimit(int limitCode) {
        this.limitCode = limitCode;
        if (listener == null) {
            return true;
        } else if (!listener.rule(1027)) {
            Limit4UseBean limitBean = DataBaseMgr.getInstance().getLimit2Code(limitCode);
            if (limitBean != null) {
                if (1027 == limitCode) {
                    // Any earlier countdown is cancelled first, so at most one time limit runs at
                    // once.
                    if (this.limitTimer != null) {
                        this.limitTimer.cancel();
                        this.limitTimer = null;
                    }

                    if (limitBean.getTime() > 0L) {
                        this.limitStartTime = System.currentTimeMillis();
                        // The countdown lasts the remaining time plus one second, with a tick
                        // interval equal to that full length; 30000 ms left gives a 31000 ms
                        // timer.
                        long interval = 1000L + limitBean.getTime();
                        this.limitTimer = new VoiceTimeLimitTimer(this, interval, interval);
                        this.limitTimer.start();
                        return true;
                    }
                } else if (limitBean.getCount() > 0) {
                    return true;
                }
            } else if (this.limitTimer != null) {
                this.limitTimer.cancel();
                this.limitTimer = null;
            }

            listener.intercept(limitCode);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Formats the current time with the pattern yyyyMMdd_HHmmss; the format is created on first
     * use and reused afterwards.
     */
    public String generateTimestamp() {
        if (this.dateFormat == null) {
            this.dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        }

        return this.dateFormat.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Stops recognition and schedules canRecord to return to true after 1500 ms. The pending
     * runnable is removed first, so repeated calls restart the delay instead of stacking.
     */
    public final void resetIdleTimer() {
        if (this.recognitionComponent != null) {
            this.recognitionComponent.stopRecognition();
        }

        if (this.handler != null) {
            this.handler.removeCallbacks(this.enableRunnable);
            this.handler.postDelayed(this.enableRunnable, 1500L);
        }

    }

    /**
     * State 0 clears the panel and re-enables the buttons and the pull-down. State 1 hides the
     * empty tip, disables them and shows the recognition panel. Any other value changes nothing.
     */
    public final void setRecordingState(int state) {
        switch(state) {
            case 0:
                this.recognitionText.setText("");
                this.rightButton.setEnabled(true);
                this.leftButton.setEnabled(true);
                this.recognitionLayout.setVisibility(View.GONE);
                this.refreshLayout.setEnabled(true);
                break;
            case 1:
                this.emptyTips.setVisibility(View.GONE);
                this.rightButton.setEnabled(false);
                this.leftButton.setEnabled(false);
                this.recognitionLayout.setVisibility(View.VISIBLE);
                this.refreshLayout.setEnabled(false);
                this.isRecognizing = false;
                this.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        VoiceHomeActivity.this.isRecognizing = true;
                    }
                }, 1000L);
        }

    }

    /**
     * Each call builds a new dialog whose confirm callback carries the position of the row to
     * delete.
     */
    public final void showDeleteDialog(int itemPosition) {
        DialogConfig config = new DialogConfig();
        if (!TextUtils.isEmpty("删除语音")) {
            config.title = "删除语音";
        }

        config.message = "删除语音后将无法恢复，确定是否仍要删除该条语音?";
        VoiceDeleteRecordDialogListener listener = new VoiceDeleteRecordDialogListener(this, itemPosition);
        config.confirmCallback = listener;
        ConfirmDialog dlg = new ConfirmDialog(config);
        dlg.show(this.getSupportFragmentManager(), "voice_home_delete_item");
    }

    /**
     * Posted by resetIdleTimer to allow recording again.
     */
    public Runnable enableRunnable = new Runnable() {
        @Override
        public void run() {
            VoiceHomeActivity.this.canRecord = true;
        }
    };

    /**
     * Static so that the idle timer and other classes can end a session. Both timers are cancelled
     * first so that neither fires again. Then the panel text is taken, languageIndex goes back to
     * 0 and recognition stops. Empty text only hides loading and shows a tip; otherwise the text
     * becomes a record that is stored, inserted at the top of the list and translated. The limit
     * is charged in both cases.
     */
    public static void finishRecording(VoiceHomeActivity activity) {
        if (activity.recognitionTimer != null) {
            activity.recognitionTimer.cancel();
        }

        if (activity.limitTimer != null) {
            activity.limitTimer.cancel();
        }

        String recognitionResult = activity.recognitionText.getText().toString();
        activity.viewModel.setLanguageIndex(0);
        activity.resetIdleTimer();
        if (TextUtils.isEmpty(recognitionResult)) {
            activity.hideLoading();
            Toast.makeText(activity, R.string.voice_tip_null, Toast.LENGTH_SHORT).show();
        } else {
            TranslateRecord record = new TranslateRecord();
            record.setIsVoice(true);
            record.setIsCollected(false);
            record.setIsReverse(activity.isReverse);
            record.setLanguageFrom(activity.viewModel.getFromLanguage().getValue());
            record.setLanguageTo(activity.viewModel.getToLanguage().getValue());
            record.setContentOrig(recognitionResult);
            record.setTriggerTime(System.currentTimeMillis());
            DataBaseMgr.getInstance().addTranslateRecord(record);
            activity.adapter.addData(0, record);
            activity.recyclerView.scrollToPosition(0);
            activity.translateRecord(record);
        }

        activity.consumeLimit();
    }

    /**
     * Picks the spoken language, using the target side when reverse is true, stores it in
     * currentLanguage and stops any playback. A session starts only when none is active
     * (languageIndex not 1). The chronometer restarts from zero, the stop layout appears,
     * languageIndex becomes 1, and recognition runs with a callback that keeps the direction.
     */
    public final void startRecording(boolean reverse) {
        HomeVoiceModel model = this.viewModel;
        SolneRoLanguage value = (!reverse ? model.getFromLanguage() : model.getToLanguage()).getValue();
        // currentLanguage is created on first use, so both null checks guard that first access.
        if (model.currentLanguage == null) {
            model.currentLanguage = new MutableLiveData<>();
        }
        model.currentLanguage.setValue(value);
        if (this.voicePlayer != null && this.voicePlayer.isPlaying()) {
            this.voicePlayer.stopPlay();
        }

        if (this.voicePlayView != null) {
            this.voicePlayView.stopPlay();
        }

        this.voicePlayView = null;
        if (1 != this.viewModel.getLanguageIndex().getValue()) {
            // canRecord stays false until the delayed runnable from resetIdleTimer, which blocks
            // further taps on the record buttons.
            this.canRecord = false;
            this.timeChronometer.setBase(SystemClock.elapsedRealtime());
            this.timeChronometer.start();
            this.endLayout.setVisibility(View.VISIBLE);
            this.viewModel.setLanguageIndex(1);
            this.recognitionScrollView.postDelayed(() -> this.recognitionScrollView.fullScroll(View.FOCUS_DOWN), 10L);
            HomeVoiceModel recordModel = this.viewModel;
            if (recordModel.currentLanguage == null) {
                recordModel.currentLanguage = new MutableLiveData<>();
            }
            this.recognitionComponent.startRecognition(recordModel.currentLanguage.getValue(), new RecognitionCallback(this, reverse));
        }
    }

    /**
     * These static bridges let other classes reach the private helpers.
     */
    public static void invokeScrollRecognition(VoiceHomeActivity instance) {
        instance.scrollRecognition();
    }

    public static void invokeUpdateFromLanguage(VoiceHomeActivity instance, SolneRoLanguage languageBean) {
        instance.updateFromLanguage(languageBean);
    }

    public static void invokeUpdateToLanguage(VoiceHomeActivity instance, SolneRoLanguage languageBean) {
        instance.updateToLanguage(languageBean);
    }

    public static void invokeShowConfirmDialog(VoiceHomeActivity instance, RefreshLayoutHost refreshLayoutHost) {
        instance.showConfirmDialog(refreshLayoutHost);
    }

}
