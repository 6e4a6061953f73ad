/*
 * Ends a voice recording in VoiceHomeActivity when its countdown runs out. At that point the idle
 * timer is reset, the recognition layout hidden, the recording finished and an expiry toast shown.
 */
package app.ui.click;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.hd.trans.R;
import com.hd.trans.ui.activity.VoiceHomeActivity;

import app.util4.ToastHelper;

public class VoiceTimeLimitTimer extends CountDownTimer {
    public final VoiceHomeActivity activity;

    public VoiceTimeLimitTimer(VoiceHomeActivity activity, long
            millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    /**
     * Ticks are ignored and only expiry matters, so countDownInterval has no visible effect.
     */
    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        activity.resetIdleTimer();
        activity.recognitionLayout.setVisibility(View.GONE);
        Log.i("LYC", "useTimer->doTranslateRecord()");
        VoiceHomeActivity.finishRecording(activity);
        int textId = R.string.voice_time_expired;
        ToastHelper.showPlainToast(textId);
        this.cancel();
    }

}
