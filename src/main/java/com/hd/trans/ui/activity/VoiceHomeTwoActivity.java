/*
 * Runs the voice translation screen: one of the two record buttons starts speech recognition in
 * the source or the target language, shows the partial text with a volume wave, and turns the
 * result into a stored, translated record in a list. The languageIndex LiveData in the view model
 * acts as the recording state (0 idle, 1 recording), and setRecordingState applies it to the
 * views. While recording, each recognition result restarts translateTimer; 4 seconds with no new
 * result ends recording through saveRecognizedText, which saves the record and calls
 * translateRecord. Usage quotas are checked by checkUsageLimit and charged by reportLimitUsage,
 * which share currentLimitCode and startTime3. Audio playback goes through a bound
 * VoicePlayService, and the IVoicePlayer methods here forward to it.
 */
package com.hd.trans.ui.activity;

import schedulers.android.AndroidSchedulers;
import app.core.common.view.dialog.DialogConfig;
import app.translate.ShareManager;
import a.a.a.e.callback.RecognitionCallback;
import app.ui.click.VoiceHomeTwoBackListener;
import app.ui.click.VoicePlaySettingClickListener;
import app.ui.click.VoiceHomeTwoTranslateClickListener;
import app.ui.click.PermissionResultCallback;
import app.ui.click.VoiceHomeTwoCountDownTimer;
import app.ui.click.DeleteRecordConfirm;
import app.ui.click.LimitConfirm;
import app.ui.click.ClearRecordsConfirm;
import app.ui.click.TranslateResultCallback;
import app.util4.NotificationHelper;
import app.util4.ToastHelper;

import android.Manifest;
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
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.hd.trans.framework.click.XClickUtil;
import com.hd.trans.framework.dialog.ConfirmDialog;
import com.hd.trans.framework.dialog.EditorDlg;
import com.hd.trans.framework.dialog.SelectLanguageDialog;
import com.hd.trans.framework.dialog.ShareDialog;
import com.hd.trans.framework.tools.SolneRoEvent;
import com.hd.trans.limit4Use.Limit4UseListenner;
import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.network.component.HdTranslateComponent;
import com.hd.trans.ui.adapter.RecordVoiceTwoAdapter;
import com.hd.trans.ui.base.BaseActivity;
import com.hd.trans.ui.base.TransInit;
import com.hd.trans.ui.component.HdRecognitionComponent;
import com.hd.trans.ui.component.HdTtsDownloadComponent;
import com.hd.trans.ui.model.HomeVoiceModel;
import com.hd.trans.ui.service.VoicePlayService;
import com.hd.trans.widgets.VoiceLineView;
import com.hd.trans.widgets.VoicePlayView;
import com.hd.trans.widgets.VoiceRecordHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import refresh.api.RefreshLayoutHost;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.observers.DisposableObserver;

import io.reactivex.schedulers.Schedulers;

/**
 * 语音翻译首页
 */
public class VoiceHomeTwoActivity extends BaseActivity implements IVoicePlayer{


    /**
     * Static, so it is shared by every instance and set by open() before launch. When it is null,
     * checkUsageLimit always returns true and reportLimitUsage does nothing.
     */
    public static Limit4UseListenner limitListener;
    public HomeVoiceModel viewModel;
    public ClipboardManager clipboardManager;
    public ConfirmDialog confirmDialog;

    public ShareManager helper;
    /**
     * Every checkUsageLimit call overwrites this, and reportLimitUsage charges whichever code was
     * checked last. For example, onEditClick checks 1028 and then reports 1028.
     */
    public int currentLimitCode;//当前待使用的limitCode
    /**
     * Set to false when recording starts and to true by a handler post one second later, so it
     * only reads true after the first second of a recording.
     */
    public boolean isRecording = false;

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public RecordVoiceTwoAdapter recordAdapter;
    public LinearLayout tipsLayout;
    public TextView fromLanguageText;
    public TextView toLanguageText;
    public ImageView backButton;
    public ImageView exchangeIcon;
    public ImageView titleRightIcon;
    public TextView btnLeft;
    public TextView btnRight;
    public RelativeLayout endLayout;

    public Chronometer timeChronometer;
    public VoiceLineView waveView;
    public TextView recognitionText;
    public LinearLayout recognitionLayout;
    public NestedScrollView recognitionScrollView;
    public RelativeLayout leftButton;
    public RelativeLayout rightRelativeLayout;
    /**
     * Gate for recordClickListener. It is cleared when recording starts and set again by
     * enableStartRunnable 1500 ms after resetRecognition, so a new recording cannot start right
     * after one ends.
     */
    public boolean canStart = true;
    /**
     * True when the right-hand (target language) button started the current recording.
     * saveRecognizedText copies it into the new record, and translateRecord uses that to swap the
     * language pair.
     */
    public boolean isReverse = false;

    public ShareDialog  shareDialog;

    // 播放录音的服务接口
    public IVoicePlayer voicePlayer;

    // 语音组件
    public HdRecognitionComponent recognitionComponent;
    public HdTranslateComponent translateComponent;
    public HdTtsDownloadComponent ttsDownloadComponent;

    // 时长限量倒计时
    public CountDownTimer limitTimer;
    /**
     * Wall-clock start of the duration quota for code 1027. reportLimitUsage charges now minus
     * this value.
     */
    public long startTime3;

    public SimpleDateFormat dateFormat;

    /**
     * List item view whose playback is running. It is stopped and cleared on event 110, in onPause
     * and when a new recording starts.
     */
    public VoicePlayView activeVoicePlayView;

    // 滚动到顶部
    private void resetPlaybackState() {
        // Posted 10 ms after recording starts, so the recognition area shows the top of the new
        // text once layout has run.
        recognitionScrollView.fullScroll(View.FOCUS_UP);
    }

    public static void open(Context context, Limit4UseListenner listener) {
        // The listener is stored in a static field before the activity starts, because an Intent
        // cannot carry it.
        VoiceHomeTwoActivity.limitListener = listener;
        Intent intent = new Intent(context, VoiceHomeTwoActivity.class);
        context.startActivity(intent);
    }

    // 绑定播放录音的服务
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder returned by VoicePlayService is used directly as the player, so all
            // playback calls go through it. Until this runs, voicePlayer is null.
            voicePlayer = (IVoicePlayer) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * This and the next three overrides forward to the bound service. Before binding they do
     * nothing, return null, or return false.
     */
    @Override
    public void startPlay(String path) {
        if (voicePlayer != null) {
            voicePlayer.startPlay(path);
        }
    }

    @Override
    public MediaPlayer getMediaPlayer() {
        if (voicePlayer != null) {
            return voicePlayer.getMediaPlayer();
        }
        return null;
    }

    @Override
    public boolean isPlaying() {
        if (voicePlayer != null) {
            return voicePlayer.isPlaying();
        }
        return false;
    }

    @Override
    public void stopPlay() {
        if (voicePlayer != null) {
            voicePlayer.stopPlay();
        }
    }
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void handleEvent(SolneRoEvent<?> event) {
        // Event code 110 stops the list item's play animation and forgets the view, so a later
        // playback does not stop a stale one.
        if (event.getEventCode() == 110) {
            if (activeVoicePlayView != null) {
                activeVoicePlayView.stopPlay();
            }
            activeVoicePlayView = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_two_homevoice;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // All views must be looked up before initViewModel runs, because it configures
        // recyclerView and refreshLayout and registers observers that write to the language
        // labels.
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new VoiceHomeTwoBackListener(this));
        RelativeLayout rootView=findViewById(R.id.rootView);
        fromLanguageText = findViewById(R.id.tv_from);
        toLanguageText = findViewById(R.id.tv_to);
        exchangeIcon = findViewById(R.id.icon_exchange);
        titleRightIcon=findViewById(R.id.iv_title_right);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.rv_record);
        tipsLayout = findViewById(R.id.tv_tips);
        btnLeft = findViewById(R.id.btn_left);
        btnRight = findViewById(R.id.btn_right);
        endLayout = findViewById(R.id.end_relativelayout);
        timeChronometer = findViewById(R.id.time_chronometer);
        waveView = findViewById(R.id.voiceWaveView);
        recognitionText = findViewById(R.id.tv_content_recognition);
        recognitionLayout = findViewById(R.id.ly_recognition);
        recognitionScrollView = findViewById(R.id.scroll_recognition);
        LinearLayout recognitionTipsLayout = findViewById(R.id.ly_tips_recognition);
        leftButton = findViewById(R.id.left_button);
        rightRelativeLayout = findViewById(R.id.right_relativeLayout);

        // 识别文本可滚动
        recognitionText.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The two language labels and the swap icon share one listener, which tells them apart by
        // view id.
        fromLanguageText.setOnClickListener(languageClickListener);
        toLanguageText.setOnClickListener(languageClickListener);
        exchangeIcon.setOnClickListener(languageClickListener);
        // Both record buttons share one listener. The id of the tapped view decides whether
        // recognition uses the source or the target language.
        leftButton.setOnClickListener(recordClickListener);
        rightRelativeLayout.setOnClickListener(recordClickListener);
        titleRightIcon.setVisibility(View.VISIBLE);
        titleRightIcon.setOnClickListener(new VoicePlaySettingClickListener(this));

        endLayout.setOnClickListener(new VoiceHomeTwoTranslateClickListener(this));

        leftButton.setBackgroundTintList(ColorStateList.valueOf(TransInit.getPrimaryColor()));
        rightRelativeLayout.setBackgroundTintList(ColorStateList.valueOf(TransInit.getPrimaryColor()));
        initViewModel();
    }

    /**
     * 初始化VM
     */
    public final void initViewModel() {
        // 初始化剪切板
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // 绑定view model
        viewModel = new ViewModelProvider(this).get(HomeVoiceModel.class);

        // 加载语音识别服务组件
        recognitionComponent = new HdRecognitionComponent();
        // Each component is a lifecycle observer of this activity and is also destroyed and
        // removed explicitly in onDestroy.
        getLifecycle().addObserver(recognitionComponent);

        // 加载翻译服务
        translateComponent = new HdTranslateComponent();
        getLifecycle().addObserver(translateComponent);

        // 加载语音合成相关服务
        ttsDownloadComponent = new HdTtsDownloadComponent();
        getLifecycle().addObserver(ttsDownloadComponent);

        // 注册数据变化
        viewModel.getFromLanguage().observe(this, this::updateFromLanguageText);
        viewModel.getToLanguage().observe(this, this::updateToLanguageText);
        // 录音状态变化
        viewModel.getLanguageIndex().observe(this, this::setRecordingState);
        // 初始化语言设置
        String fromCode = PreferenceMgr.getInstance().getTranslatePreference().getVoiceFromLanguage();
        String toCode = PreferenceMgr.getInstance().getTranslatePreference().getVoiceToLanguage();

        // The saved preference values are looked up as language names in the database to restore
        // the last chosen pair.
        viewModel.setFromLanguage(DataBaseMgr.getInstance().getLanguageByName(fromCode));
        viewModel.setToLanguage(DataBaseMgr.getInstance().getLanguageByName(toCode));

        // 初始化录音状态
        viewModel.setLanguageIndex(0);

        // 获取窗口管理对象
        android.view.WindowManager wm = getWindowManager();
        android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data. loadRecords in onStart fills it.
        recordAdapter = new RecordVoiceTwoAdapter(null);
        recordAdapter.setAnimationEnable(true);
        recordAdapter.setFooterWithEmptyEnable(false);
        recordAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        recyclerView.setAdapter(recordAdapter);

        // Pulling down the list does not reload it. It opens the confirmation for clearing all
        // records.
        refreshLayout.setOnRefreshListener(this::showConfirmDialog);
        refreshLayout.setRefreshHeader(new VoiceRecordHeader(this));

        recordAdapter.callback = new ItemEditListener(this);
        NotificationHelper.SingletonHolder.INSTANCE.checkNotificationPermission(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The service is bound and the history reloaded on every start, so records added while the
        // screen was hidden show up when it returns.
        TransInit.getTrackerListener().view("语音翻译首页");
        // 绑定播放语音的服务
        bindService(new Intent(this, VoicePlayService.class), serviceConnection, BIND_AUTO_CREATE);
        // 加载历史记录
        loadRecords();
    }

    @Override
    public void onPause() {
        // Playback and the item's play animation are stopped whenever the screen leaves the
        // foreground.
        if (voicePlayer != null && voicePlayer.isPlaying()) {
            voicePlayer.stopPlay();
        }
        if (activeVoicePlayView != null) {
            activeVoicePlayView.stopPlay();
        }
        activeVoicePlayView = null;
        super.onPause();
    }

    /**
     * 加载历史记录
     */
    public final void loadRecords() {
        // Reads all records on the io scheduler, delivers them on the main thread, and ties the
        // subscription to the activity lifecycle, so no delivery reaches a destroyed screen.
        new ObservableCreate<>(VoiceHomeTwoActivity::loadAllRecords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.getMainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new DisposableObserver() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object value) {
                        List<TranslateRecord> recordList = (List<TranslateRecord>) value;
                        recordAdapter.setNewInstance(recordList);
                        // The empty-list hint shows when the list is null or empty, and hides
                        // otherwise.
                        if (recordList != null && !recordList.isEmpty() && recordList.size() >= 1) {
                            tipsLayout.setVisibility(View.GONE);

                        } else {
                            tipsLayout.setVisibility(View.VISIBLE);

                        }
                    }
                });
    }

    /**
     * 从数据库读取全部记录
     */
    public static void loadAllRecords(ObservableEmitter emitter) throws Exception {
        // Emits the whole record list once and then completes, so onNext in loadRecords runs at
        // most once per load.
        emitter.onNext(DataBaseMgr.getInstance().getAllRecords(true));
        emitter.onComplete();
    }

    /**
     * 删除记录确认
     * @param pos
     */
    public final void showDeleteDialog(final int pos){
        // Builds a fresh dialog each time. The position is handed to DeleteRecordConfirm, which
        // runs on confirm.
        DialogConfig config = new DialogConfig();
                if (!TextUtils.isEmpty("删除语音")) {
                    config.title = "删除语音";
                }
                        config.message = "删除语音后将无法恢复，确定是否仍要删除该条语音?";
                config.confirmCallback = new DeleteRecordConfirm(this, pos);
                ConfirmDialog dialog = new ConfirmDialog(config);
                dialog.show(getSupportFragmentManager(), "voice_home_delete_item");
                }








    /**
     * Handles the edit action on a list item: stop playback, check and charge quota 1028, open the
     * editor, then save and retranslate.
     */
    public class ItemEditListener implements RecordVoiceTwoAdapter.ActionCallback {
        public final VoiceHomeTwoActivity activity;

        public ItemEditListener(VoiceHomeTwoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onEditClick(View view, int position) {
            TransInit.getTrackerListener().click("语音翻译", "编辑");
            // The item animation is only stopped when the service reports that audio is playing.
            if (voicePlayer != null && voicePlayer.isPlaying()) {
                voicePlayer.stopPlay();
                if (activeVoicePlayView != null) {
                    activeVoicePlayView.stopPlay();
                }
            }

            // Quota 1028 is charged as soon as the editor opens, before anything is saved. Saving
            // checks 1032 separately.
            if(activity.checkUsageLimit(1028, true)){
                activity.reportLimitUsage();
                TranslateRecord record = (TranslateRecord)activity.recordAdapter.getItem(position);
                String content=record.getContentOrig();
                EditorDlg dlg = new EditorDlg();
                Bundle bundle = new Bundle();
                bundle.putString("arg_value", content);
                dlg.setArguments(bundle);
                // The editor result goes to saveEditedContent with the record and position
                // captured here. If the list changes while the editor is open, position may point
                // to another row.
                dlg.listener = result -> saveEditedContent(record, position, result);
                dlg.show(activity.getSupportFragmentManager(), "editor_dlg");
            }
        }

        /**
         * Updates the text in memory, refreshes the row, persists it, then deletes the record's
         * audio files asynchronously. Retranslation only happens once that deletion completes,
         * through EditSaveObserver.
         */
        public void saveEditedContent(TranslateRecord record, int position, String result) {
            if(activity.checkUsageLimit(1032, true)){
                if(record!=null){
                    record.setContentOrig(result);
                    activity.recordAdapter.notifyItemChanged(position);
                    DataBaseMgr.getInstance().updateTranslateRecord(record);
                    activity.ttsDownloadComponent.deleteRecordFilesAsync(record, true, new EditSaveObserver(this, record));
                }


            }
        }
    }
    /**
     * Only onComplete has an effect: it retranslates the edited record. An error from the file
     * deletion ends the chain without retranslation.
     */
    private class EditSaveObserver implements Observer {
        private final ItemEditListener listener;
        private final TranslateRecord record;

        public EditSaveObserver(ItemEditListener listener, TranslateRecord record) {
            this.listener = listener;
            this.record = record;
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Object value) {
            Boolean result = (Boolean) value;
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {
            listener.activity.translateRecord(this.record);
        }
    }





    //  开始/结束 录音(检查余量)
    public View.OnClickListener recordClickListener = new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // Taps are ignored while canStart is false, which covers recording and the 1500 ms
                // cool-down after it.
                if (canStart) {
                    isReverse = R.id.right_relativeLayout == view.getId();
                    boolean reverse = isReverse;

                    // Storage and microphone permissions are requested together, so recording
                    // starts only when all of them are granted.
                    String[] permissions = new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO,
                    };

                    if (fragmentHelper.hasPermissions(VoiceHomeTwoActivity.this, permissions)) {
                        // Code 1027 is the duration quota. Passing this check also starts
                        // limitTimer.
                        if (checkUsageLimit(1027, true)) {
                            startVoiceRecognition(reverse);
                        }
                    } else {
                        // Without permissions, the request uses code 5055, and
                        // PermissionResultCallback receives the chosen direction to continue
                        // afterwards.
                        showPermissionTip(permissions, 5055, new PermissionResultCallback(VoiceHomeTwoActivity.this, reverse));
                    }
                }
                // The tracking call runs on every path, including taps ignored by the canStart
                // gate.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
    };

    /**
     * 检测限量4使用
     *
     * @param limitCode
     * @param showTip
     * @return true可以使用。
     */
    public final boolean checkUsageLimit(final int limitCode, boolean showTip) {
        // The code is stored first, so a later reportLimitUsage charges it even when this method
        // returns early.
        currentLimitCode = limitCode;
        if(limitListener==null){
            return  true;
        }
        // rule is queried with 1027 whatever limitCode is, and a true answer allows any code.
        if (limitListener.rule(1027)) {
            return true;
        }

        Limit4UseBean useBean = DataBaseMgr.getInstance().getLimit2Code(limitCode);
        if (null != useBean) {
            // Code 1027 is time-based. Any running timer is replaced by one whose duration and
            // interval are both time + 1000 ms, so it finishes once. For example, 30000 ms left
            // gives a 31000 ms timer.
            if (1027 == limitCode) {
                if(limitTimer!=null) {
                    limitTimer.cancel();
                    limitTimer = null;
                }
                if (useBean.getTime() > 0) {
                    startTime3 = System.currentTimeMillis();
                    limitTimer = new VoiceHomeTwoCountDownTimer(this, useBean.getTime() + 1000, useBean.getTime() + 1000);
                    limitTimer.start();
                    return true;
                }
            } else {
                // Every other code is count-based and only needs a remaining count above zero.
                // Nothing is charged here.
                if (useBean.getCount() > 0) {
                    return true;
                }
            }
        } else {
            // With no quota row for the code, a leftover timer is cancelled and the code falls
            // through to be refused.
            if(limitTimer!=null) {
                limitTimer.cancel();
                limitTimer = null;
            }

        }

        // The listener is told about a refusal only when showTip is true. The caller gets false
        // either way.
        if (showTip) limitListener.intercept(limitCode);
        return false;
    }

    /**
     * 准备启动
     */
    public Runnable enableStartRunnable = new Runnable() {
        @Override
        public void run() {
            canStart = true;
        }
    };

    /**
     * Built at field initialization, so it is ready before initData attaches it.
     */
    public View.OnClickListener languageClickListener = new LanguageClickListener(this);

    /**
     * 开始语音识别
     */
    public final void startVoiceRecognition(boolean reverse) {
        // The right button (reverse) records in the target language, and the left button in the
        // source language.
        SolneRoLanguage language = (reverse) ? viewModel.getToLanguage().getValue() : viewModel.getFromLanguage().getValue();
        // currentLanguage is created lazily here, so recognition always receives the language
        // chosen for this tap.
        if (viewModel.currentLanguage == null) {
            viewModel.currentLanguage = new MutableLiveData<>();
        }
        viewModel.currentLanguage.setValue(language);

        if(voicePlayer != null && voicePlayer.isPlaying()) {
            voicePlayer.stopPlay();
        }
        if (activeVoicePlayView != null) {
            activeVoicePlayView.stopPlay();
        }
        activeVoicePlayView = null;

        // Recording only starts when the state is not already 1, so a second call during recording
        // changes no timer or view.
        if (1 != viewModel.getLanguageIndex().getValue()) {
            canStart = false;
            // The chronometer restarts from zero for each recording.
            timeChronometer.setBase(SystemClock.elapsedRealtime());
            timeChronometer.start();
            endLayout.setVisibility(View.VISIBLE);
            viewModel.setLanguageIndex(1);
            recognitionScrollView.postDelayed(this::resetPlaybackState, 10);
            // 开始录音识别
            if (viewModel.currentLanguage == null) {
                viewModel.currentLanguage = new MutableLiveData<>();
            }
            // The callback captures the direction at start time, so onError stores the record with
            // the same direction.
            recognitionComponent.startRecognition(viewModel.currentLanguage.getValue(), new VoiceRecognitionCallback(this, reverse));
        }
    }

    // 语言选择与交换，语音识别中不处理
    private class LanguageClickListener implements View.OnClickListener {
        private final VoiceHomeTwoActivity activity;

        public LanguageClickListener(VoiceHomeTwoActivity activity) {
            this.activity = activity;
        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View view) {

            // Fast repeated taps are dropped but still tracked.
            if (XClickUtil.isFastDoubleClick(view, XClickUtil.INTERVAL_MILLIS)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // 正在进行语音识别，尝试交换不处理
            if (recognitionLayout.getVisibility() == View.VISIBLE) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            boolean isFrom = true;
            switch (view.getId()) {
                case R.id.tv_from:
                    isFrom = true;
                    break;
                case R.id.tv_to:
                    isFrom = false;
                    break;
                // The swap writes both LiveData values directly. The observers then refresh the
                // labels and, when idle, the buttons.
                case R.id.icon_exchange:
                    // 直接进行源语言和目标语言交换
                    SolneRoLanguage from = viewModel.getFromLanguage().getValue();
                    viewModel.getFromLanguage().setValue(viewModel.getToLanguage().getValue());
                    viewModel.getToLanguage().setValue(from);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                default:
                    break;
            }
            final SelectLanguageDialog dialog =
                    SelectLanguageDialog.newInstance(
                            viewModel.getFromLanguage().getValue(),
                            viewModel.getToLanguage().getValue(),
                            isFrom,
                            true,
                            false);

       

            // The dialog reports the chosen language and which side it is for, and setLanguage
            // applies it.
            dialog.listener = this::setLanguage;

            dialog.show(activity.getSupportFragmentManager(), "VoiceHomeActivity");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Besides updating the view model, each pick is added to the database's language records.
         */
        private void setLanguage(SolneRoLanguage language, boolean isFrom) {
            // 语言切换
            if (isFrom) {
                activity.viewModel.setFromLanguage(language);
            } else {
                activity.viewModel.setToLanguage(language);
            }
            DataBaseMgr.getInstance().addLanguageRecord(language, true);
        }


    }


    // 清空记录确认
    private void showConfirmDialog(RefreshLayoutHost refreshLayout) {
        // The dialog is built once and reused for later pulls. Confirm clears the records and
        // cancel runs LimitConfirm.
        if (confirmDialog == null) {
            ConfirmDialog.ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialog.ConfirmDialogBuilder();
            confirmDialogBuilder.config.message = getResources().getString(R.string.confirm_tip);
            confirmDialogBuilder = confirmDialogBuilder.setColor(TransInit.getPrimaryColor());
            confirmDialogBuilder.config.confirmCallback = new ClearRecordsConfirm(this);
            confirmDialogBuilder.config.cancelCallback = new LimitConfirm(this);
            confirmDialog = confirmDialogBuilder.build();
        }
        confirmDialog.show(getSupportFragmentManager(), "VoiceHomeActivity");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // translateTimer is assigned at field initialization, so it can be cancelled here without
        // a null check.
        translateTimer.cancel();
        if (limitTimer != null) {
            limitTimer.cancel();
            limitTimer = null;
        }
        // 解绑语音播放服务
        unbindService(serviceConnection);
        // 释放观察者
        viewModel.getFromLanguage().removeObservers(this);
        viewModel.getToLanguage().removeObservers(this);
        viewModel.getLanguageIndex().removeObservers(this);
        // 释放组件：释放语音识别组件资源
        recognitionComponent.destroy();
        translateComponent.destroy();
        ttsDownloadComponent.destroy();
        getLifecycle().removeObserver(translateComponent);
        getLifecycle().removeObserver(recognitionComponent);
        getLifecycle().removeObserver(ttsDownloadComponent);


    }

    /**
     * Receives recognition events for one recording, tied to the direction chosen when it started.
     */
    private static class VoiceRecognitionCallback implements RecognitionCallback {
        private final VoiceHomeTwoActivity activity;
        private final boolean isReverse;

        public VoiceRecognitionCallback(VoiceHomeTwoActivity activity, boolean isReverse) {
            this.activity = activity;
            this.isReverse = isReverse;
        }

        @Override
        public void onError(String msg, int code) {
            // 录音失败处理
            activity.hideLoading();

            // The text is read before the state goes back to 0, because setRecordingState(0)
            // clears recognitionText.
            String source = activity.recognitionText.getText().toString();
            activity.viewModel.setLanguageIndex(0);
            activity.resetRecognition();

            ToastHelper.showPlainToast(R.string.voice_service_busy);
            // 增加新纪录
            if (!TextUtils.isEmpty(source)) {
                TranslateRecord record = new TranslateRecord();
                record.setIsVoice(true);
                record.setIsCollected(false);
                record.setIsReverse(this.isReverse);
                record.setLanguageFrom(activity.viewModel.getFromLanguage().getValue());
                record.setLanguageTo(activity.viewModel.getToLanguage().getValue());
                record.setContentOrig(source);
                record.setTriggerTime(System.currentTimeMillis());
                DataBaseMgr.getInstance().addTranslateRecord(record);
                activity.recordAdapter.addData(record);
                // The new record is appended at the end, so scrolling to the last position shows
                // it.
                activity.recyclerView.scrollToPosition(activity.recordAdapter.getItemCount() - 1);
                activity.tipsLayout.setVisibility(View.GONE);
                // 翻译
                activity.translateRecord(record);
            }
            if (activity.limitTimer != null) {
                activity.limitTimer.cancel();
            }
        }

        @Override
        public void onFinish(String msg, int code) {
            // 录音结束
            Log.i("VoiceHomeTwo", "onRecognitionCompleted()");
            activity.hideLoading();
            if (activity.limitTimer != null) {
                activity.limitTimer.cancel();
            }
        }

        @Override
        public void onResult(String msg, int index, boolean result, String sentence) {
            // 重置时间
            if (1 == activity.viewModel.getLanguageIndex().getValue()) {
                activity.translateTimer.cancel();
                Log.i("VoiceHomeTwo", "onRecognitionChanged()->mTimer.start()");
                activity.translateTimer.start();
            }
            Log.i("VoiceHomeTwo", "onRecognitionChanged()->msg=" + msg + ";sentence=" + sentence);
            // 显示识别文字
            if (1 == activity.viewModel.getLanguageIndex().getValue()) {
                // The text is only shown while the state is 1, so results that arrive after
                // recording ended do not refill the panel.
                activity.recognitionText.setText(msg);
                // 结束移动到最后
                activity.recognitionScrollView.postDelayed(this::scrollToEnd, 10);
            }
        }

        private void scrollToEnd(){
            activity.recognitionScrollView.fullScroll(View.FOCUS_DOWN);
        }

        /**
         * Converts the level to decibels relative to max, which is 0 or negative when vol is at
         * most max. For example, vol 50 and max 100 give 10·log10(0.5), about -3.01, cast to -3.
         * With vol 0, log10 gives negative infinity, which the int cast turns into
         * Integer.MIN_VALUE.
         */
        @Override
        public void onVolumeChanged(int vol, int max) {
            // 计算音量分贝
            double volume = (double) vol / max;
            // 比例
            activity.waveView.setVolume((int) (10 * Math.log10(volume)));
        }
    }

    /**
     * Applies the languageIndex value. State 0 clears the text, hides the recognition panel and
     * wave, and re-enables the buttons and pull-to-refresh. State 1 disables them and shows the
     * panel. Other values change nothing.
     */
    public final void setRecordingState(int state) {
        switch (state) {
            case 0:
                recognitionText.setText("");
                waveView.stopWave();
                rightRelativeLayout.setEnabled(true);
                leftButton.setEnabled(true);
                recognitionLayout.setVisibility(View.GONE);
                waveView.setVisibility(View.GONE);
                refreshLayout.setEnabled(true);
                break;
            case 1:
                tipsLayout.setVisibility(View.GONE);
                rightRelativeLayout.setEnabled(false);
                leftButton.setEnabled(false);
                recognitionLayout.setVisibility(View.VISIBLE);
                waveView.setVisibility(View.VISIBLE);
                refreshLayout.setEnabled(false);
                waveView.startWave();
                isRecording = false;
                // handler comes from the base activity. The post is not cancelled when recording
                // ends early, so isRecording can turn true after the state has gone back to 0.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRecording = true;
                    }
                }, 1000);
                break;
            default:
        }
    }

    /**
     * 重置识别托管服务
     */
    public final void resetRecognition() {
        // 停止语音识别服务
        if(recognitionComponent!=null){
            recognitionComponent.stopRecognition();
        }
        if (handler != null) {
            handler.removeCallbacks(enableStartRunnable);
            handler.postDelayed(enableStartRunnable,1500);
        }
    }

    /**
     * 在界面更新保存来源语言
     *
     * @param language 来源语言
     */
    public void updateFromLanguageText(SolneRoLanguage language) {
        if (language != null) {
            fromLanguageText.setText(language.getName());
            // During recording the button labels keep their text, and only the title label follows
            // a language change.
            if (1 != viewModel.getLanguageIndex().getValue()) {
                btnLeft.setText(language.getName());
            }
        }
    }

    /**
     * 在界面更新显示保存目标语言
     *
     * @param language 目标语言
     */
    public void updateToLanguageText(SolneRoLanguage language) {
        if (language != null) {
            toLanguageText.setText(language.getName());
            if (1 != viewModel.getLanguageIndex().getValue()) {
                btnRight.setText(language.getName());
            }
        }
    }




    /**
     * 保存识别文字并且翻译
     */
    public static void saveRecognizedText(VoiceHomeTwoActivity activity) {
        // Static and given the activity explicitly. It stops both timers, reads the text, returns
        // the screen to idle, and then saves and translates.
        if (activity.translateTimer != null) {
            activity.translateTimer.cancel();
        }
        if (activity.limitTimer != null) {
            activity.limitTimer.cancel();
        }
        // The text has to be read before setLanguageIndex(0), whose observer clears
        // recognitionText.
        String source = activity.recognitionText.getText().toString();
        activity.viewModel.setLanguageIndex(0);
        //停止录音
        activity.resetRecognition();


        // Empty recognition gives a toast and no record.
        if (TextUtils.isEmpty(source)) {
            activity.hideLoading();
            ToastHelper.showToast(R.string.voice_tip_null);
        } else {
            // 增加新的记录
            TranslateRecord record = new TranslateRecord();
            record.setIsVoice(true);
            record.setIsCollected(false);
            record.setIsReverse(activity.isReverse);
            record.setLanguageFrom(activity.viewModel.getFromLanguage().getValue());
            record.setLanguageTo(activity.viewModel.getToLanguage().getValue());
            record.setContentOrig(source);
            record.setTriggerTime(System.currentTimeMillis());
            DataBaseMgr.getInstance().addTranslateRecord(record);
            // 刷新处理
            activity.recordAdapter.addData(record);
            activity.recyclerView.scrollToPosition(activity.recordAdapter.getItemCount() - 1);
            // 进行翻译
            activity.translateRecord(record);
        }
        // Charges the quota in both branches, using currentLimitCode from the most recent
        // checkUsageLimit call.
        activity.reportLimitUsage();
    }

    /**
     * 上报时间限量4使用
     */
    public final void reportLimitUsage() {
        // For 1027, the elapsed wall-clock time is subtracted. A recording started 12000 ms
        // earlier costs 12000 ms, and the listener receives the remaining time re-read from the
        // database. Other codes lose one count, and the listener receives the new count.
        if(limitListener!=null){
            Limit4UseBean bean = DataBaseMgr.getInstance().getLimit2Code(currentLimitCode);
            if (bean != null) {
                if (1027 == currentLimitCode) {
                    if (bean.getTime() > 0) {
                        long costTime = System.currentTimeMillis() - startTime3;
                        DataBaseMgr.getInstance().subLimitTime(bean, costTime);
                        limitListener.success(currentLimitCode, 0, DataBaseMgr.getInstance().getLimit2Code(currentLimitCode).getTime());
                    }
                } else {
                    if (bean.getCount() > 0) {
                        DataBaseMgr.getInstance().subLimitCount(bean);
                        limitListener.success(currentLimitCode, DataBaseMgr.getInstance().getLimit2Code(currentLimitCode).getCount(), 0);
                    }
                }
            }
        }
    }

    /**
     * 识别无变化4秒后结束录音并翻译
     */
    public CountDownTimer translateTimer = new CountDownTimer(4 * 1000, 4 * 1000) {

        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            //  重置所有录音相关的
            resetRecognition();

            // The panel is hidden before saving, although saveRecognizedText also sets state 0,
            // which hides it as well.
            recognitionLayout.setVisibility(View.GONE);

            //  输出翻译
            Log.i("VoiceHomeTwo", "mTimer->doTranslateRecord()");
            saveRecognizedText(VoiceHomeTwoActivity.this);

            cancel();
        }

    };

    /**
     * 记录列表翻译
     */
    public final void translateRecord(TranslateRecord record) {
        // Records with no original text are never sent for translation.
        if (record == null || TextUtils.isEmpty(record.getContentOrig())) {
            return;
        }
        // 修改翻译状态，进入加载
        record.setTranslateState(1);
        // 重新刷新该数据
        int position = recordAdapter.getData().indexOf(record);
        if (position != -1) {
            recordAdapter.setData(position, record);
        }

        // 保存到数据库
        DataBaseMgr.getInstance().updateTranslateRecord(record);
        // A record made with the right-hand button holds speech in the target language, so the
        // codes are swapped. With from A and to B, it is translated from B to A.
        String languageFrom = (record.getIsReverse()) ? record.getLanguageTo().getTranslateCode() : record.getLanguageFrom().getTranslateCode();
        String languageTo = (record.getIsReverse()) ? record.getLanguageFrom().getTranslateCode() : record.getLanguageTo().getTranslateCode();
        // 进行翻译
        translateComponent.translationText(record.getContentOrig(), languageFrom, languageTo, new TranslateResultCallback(this, record));
    }

    /**
     * Builds clipboard text with CRLF line breaks: a "原文:" label line, the source, a "译文:" label
     * line, then the target.
     */
    public String formatCopyText(String source, String target) {
        return "原文:\r\n" + source + "\r\n" + "译文:\r\n" + target;
    }

    public String buildTimestamp() {
        // The formatter is created on first use and reused. The pattern yields 15 characters: 8
        // date digits, an underscore, then 6 time digits.
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        }
        return dateFormat.format((new Date()).getTime());
    }

}
