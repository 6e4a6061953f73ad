/*
 * Translate button on the voice home screen. When no recognition is running, only the click is
 * tracked. Otherwise, it resets the idle timer, hides the recognition panel, shows loading, and
 * finishes the recording through the activity's static helper.
 */
package app.ui.click;

import android.util.Log;
import android.view.View;

import com.hd.trans.ui.activity.VoiceHomeActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VoiceHomeTranslateClickListener implements View.OnClickListener {
    public final VoiceHomeActivity activity;

    public VoiceHomeTranslateClickListener(VoiceHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The early return still reports the click, so every tap is tracked whether or not it
        // acts.
        if (!activity.isRecognizing) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        activity.resetIdleTimer();
        activity.recognitionLayout.setVisibility(View.GONE);
        Log.i("TransLog", "onClick()->showLoading()");
        // Loading is shown before finishRecording is called, so the indicator is already visible
        // when recording ends.
        activity.showLoading();
        VoiceHomeActivity.finishRecording(activity);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
