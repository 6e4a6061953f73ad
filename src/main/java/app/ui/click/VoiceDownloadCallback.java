/*
 * Handles voice download outcomes for one play view and one file path. onCancel plays the file,
 * but only if this view is still the activity's current voicePlayView; otherwise it resets the
 * view. onError and onFinish both log the message, stop the view when it is present, and toast a
 * failure: a play failure for onError and a download failure for onFinish.
 */
package app.ui.click;

import android.util.Log;
import android.widget.Toast;

import com.hd.trans.R;
import com.hd.trans.ui.activity.VoiceHomeActivity;
import com.hd.trans.widgets.VoicePlayView;

import a.a.a.e.callback.TranslateListener;

public class VoiceDownloadCallback implements TranslateListener {
    public final VoiceHomeActivity activity;
    public final VoicePlayView view;
    public final String path;

    public VoiceDownloadCallback(VoiceHomeActivity activity, VoicePlayView view, String path) {
        this.activity = activity;
        this.view = view;
        this.path = path;
    }

    @Override
    public void onCancel() {
        // Only play if this view is still the one the activity is waiting on
        if (view.equals(activity.voicePlayView)) {
            view.startPlay();
            // The view's playing state is set before the player starts on the file at path.
            activity.voicePlayer.startPlay(path);
        } else {
            view.stopPlay();
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        Log.i("onMergeFailed", errorMessage);
        // With no view, only the toast is shown, since there is no view to stop.
        if (view == null) {
            Toast.makeText(activity, R.string.tips_voice_play_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        view.stopPlay();
        Toast.makeText(activity, R.string.tips_voice_play_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish(int resultCode, String resultMessage) {
        Log.i("onDownloadFailed", resultMessage);
        // Same as onError, but with the download-failure message.
        if (view == null) {
            Toast.makeText(activity, R.string.tips_voice_download_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        view.stopPlay();
        Toast.makeText(activity, R.string.tips_voice_download_failed, Toast.LENGTH_SHORT).show();
    }
}
