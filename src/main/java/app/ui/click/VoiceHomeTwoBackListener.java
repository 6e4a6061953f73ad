/*
 * Back button handler for the second voice screen. It runs the same action as the system back key
 * through onBackPressed, then reports the click to the analytics auto-tracking helper.
 */
package app.ui.click;

import android.view.View;

import com.hd.trans.ui.activity.VoiceHomeTwoActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VoiceHomeTwoBackListener implements View.OnClickListener {
    public final VoiceHomeTwoActivity activity;

    public VoiceHomeTwoBackListener(VoiceHomeTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        activity.onBackPressed();
        // Tracking is reported after onBackPressed, so it runs even if the activity is already
        // finishing.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
