/*
 * A countdown for the second voice screen that acts only on expiry. It resets recognition, hides
 * the recognition panel, saves the recognized text through the activity's static helper, and shows
 * a time-expired toast. Ticks are ignored.
 */
package app.ui.click;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import com.hd.trans.R;
import com.hd.trans.limit4Use.Limit4UseListenner;
import com.hd.trans.ui.activity.VoiceHomeTwoActivity;

import app.util4.ToastHelper;

public class VoiceHomeTwoCountDownTimer extends CountDownTimer {
    public final VoiceHomeTwoActivity activity;

    public VoiceHomeTwoCountDownTimer(VoiceHomeTwoActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        Limit4UseListenner l = VoiceHomeTwoActivity.limitListener;
        // This matches the translate button's path, except that no loading indicator is shown and
        // a toast is added.
        activity.resetRecognition();
        activity.recognitionLayout.setVisibility(View.GONE);
        Log.i("TransLog", "useTimer->doTranslateRecord()");
        VoiceHomeTwoActivity.saveRecognizedText(activity);
        ToastHelper.showPlainToast(R.string.voice_time_expired);
        cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
