/*
 * Handles the outcome of a record voice download started by PlayVoiceTwoAction. onCancel either
 * starts the view and the player or stops the view. onFinish and onError both put the view into
 * its failed state and show a toast, each with its own message and log tag.
 */
package app.ui.click;

import android.util.Log;

import com.hd.trans.R;
import com.hd.trans.ui.activity.VoiceHomeTwoActivity;
import com.hd.trans.widgets.VoicePlayView;

import a.a.a.e.callback.TranslateListener;

import app.util4.ToastHelper;

/**
 * Download callback for PlayVoiceTwoAction. It plays the downloaded file only if its view is still
 * the active one. (Its twin for VoiceHomeActivity is VoiceDownloadCallback.)
 */
public class VoiceDownloadTwoCallback implements TranslateListener {
    public final VoiceHomeTwoActivity activity;
    public final VoicePlayView playView;
    public final String filePath;

    public VoiceDownloadTwoCallback(VoiceHomeTwoActivity activity, VoicePlayView playView, String filePath) {
        this.activity = activity;
        this.playView = playView;
        this.filePath = filePath;
    }

    @Override
    public void onCancel() {
        VoicePlayView playView = this.playView;
        // playView is used here without a null check, because PlayVoiceTwoAction returns on a null
        // view before it creates this callback.
        if (playView.equals(activity.activeVoicePlayView)) {
            playView.startPlay();
            activity.voicePlayer.startPlay(filePath);
        } else {
            // Another row became active during the download, so this view is stopped instead of
            // played.
            playView.stopPlay();
        }
    }

    @Override
    public void onFinish(int code, String error) {
        Log.i("onDownloadFailed", error);
        VoicePlayView playView = this.playView;
        if (playView != null) {
            playView.loadingFailed();
        }
        ToastHelper.showToast(R.string.tips_voice_download_failed);
    }

    @Override
    public void onError(int code, String error) {
        Log.i("onMergeFailed", error);
        VoicePlayView playView = this.playView;
        if (playView != null) {
            playView.loadingFailed();
        }
        ToastHelper.showToast(R.string.tips_voice_play_failed);
    }

}
