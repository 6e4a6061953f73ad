/*
 * Receives speech recognition events for one recording session started by
 * VoiceHomeActivity.startRecording. Interim results are shown in the recognition panel and restart
 * the activity's idle timer, whose expiry ends the session through finishRecording. On error or
 * finish, the loading indicator is hidden and the usage time limit timer is cancelled. An error
 * also ends the session, then saves and translates any text recognized so far in the direction
 * fixed when the callback was created.
 */
package com.hd.trans.ui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;


import com.hd.trans.R;
import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.TranslateRecord;


public class RecognitionCallback implements a.a.a.e.callback.RecognitionCallback {
    @Override
    public void onError(String message, int code) {
        this.activity.hideLoading();
        String content = this.activity.recognitionText.getText().toString();
        this.activity.viewModel.setLanguageIndex(0);
        this.activity.resetIdleTimer();
        Toast.makeText(this.activity, R.string.voice_service_busy, Toast.LENGTH_SHORT).show();
        // Any partial transcript becomes a record as in finishRecording, but its direction comes
        // from reverse and no usage is charged here.
        if (!TextUtils.isEmpty(content)) {
            TranslateRecord record = new TranslateRecord();
            record.setIsVoice(true);
            record.setIsCollected(false);
            record.setIsReverse(this.reverse);
            record.setLanguageFrom(this.activity.viewModel.getFromLanguage().getValue());
            record.setLanguageTo(this.activity.viewModel.getToLanguage().getValue());
            record.setContentOrig(content);
            record.setTriggerTime(System.currentTimeMillis());
            DataBaseMgr.getInstance().addTranslateRecord(record);
            this.activity.adapter.addData(0, record);
            this.activity.recyclerView.scrollToPosition(0);
            // The empty-list tip is hidden because a record has just been inserted at the top.
            this.activity.emptyTips.setVisibility(View.GONE);
            this.activity.translateRecord(record);
        }

        if (this.activity.limitTimer != null) {
            this.activity.limitTimer.cancel();
        }

    }

    @Override
    public void onFinish(String message, int code) {
        Log.i("LYC", "onRecognitionCompleted()");
        this.activity.hideLoading();
        if (this.activity.limitTimer != null) {
            this.activity.limitTimer.cancel();
        }

    }

    @Override
    public void onVolumeChanged(int first, int second) {
    }

    @Override
    public void onResult(String message, int code, boolean isLast, String sentence) {
        // Results are applied only while languageIndex is 1, which startRecording sets for an
        // active session; results that arrive after the session ends are dropped.
        if (1 == this.activity.viewModel.getLanguageIndex().getValue()) {
            // Each new result restarts the idle countdown
            this.activity.recognitionTimer.cancel();
            Log.i("LYC", "onRecognitionChanged()->mTimer.start()");
            this.activity.recognitionTimer.start();
        }

        Log.i("LYC", "onRecognitionChanged()->msg=" + message + ";sentence=" + sentence);
        if (1 == this.activity.viewModel.getLanguageIndex().getValue()) {
            // message replaces the whole panel text, while sentence is only logged. The scroll is
            // posted 10 ms later so it runs after the new text is laid out.
            this.activity.recognitionText.setText(message);
            this.activity.recognitionScrollView.postDelayed(this::scrollRecognitionDown, 10L);
        }

    }

    private void scrollRecognitionDown() {
        this.activity.recognitionScrollView.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * reverse is the direction passed to startRecording and is copied onto a record saved on
     * error.
     */
    public RecognitionCallback(VoiceHomeActivity activity, boolean reverse) {
        this.activity = activity;
        this.reverse = reverse;
    }

    public final VoiceHomeActivity activity;
    public final boolean reverse;

    public static void invokeScrollRecognitionDown(RecognitionCallback instance) {
        instance.scrollRecognitionDown();
    }

}
