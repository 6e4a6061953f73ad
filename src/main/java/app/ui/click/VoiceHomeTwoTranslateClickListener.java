/*
 * Translate button on the second voice screen. When no recording is running, only the click is
 * tracked. Otherwise, it resets recognition, hides the recognition panel, shows loading, and saves
 * the recognized text through the activity's static helper.
 */
package app.ui.click;

import android.util.Log;
import android.view.View;

import com.hd.trans.ui.activity.VoiceHomeTwoActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VoiceHomeTwoTranslateClickListener implements View.OnClickListener {
    public final VoiceHomeTwoActivity activity;

    public VoiceHomeTwoTranslateClickListener(VoiceHomeTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The early return still reports the click, so every tap is tracked whether or not it
        // acts.
        if (!activity.isRecording) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        activity.resetRecognition();
        activity.recognitionLayout.setVisibility(View.GONE);
        Log.i("TransLog", "onClick()->showLoading()");
        activity.showLoading();
        // The same save step runs when the screen's countdown expires; here loading is shown
        // instead of the expiry toast.
        VoiceHomeTwoActivity.saveRecognizedText(activity);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
