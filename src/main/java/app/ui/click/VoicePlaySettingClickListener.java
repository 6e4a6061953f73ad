/*
 * Opens the voice play settings screen from the second voice screen. It first sends a tracker
 * click event, and it starts the settings activity with the extra "isTitleVisible" set to false.
 */
package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.hd.trans.ui.activity.VoiceHomeTwoActivity;
import com.hd.trans.ui.activity.VoicePlaySettingActivity;
import com.hd.trans.ui.base.TransInit;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VoicePlaySettingClickListener implements View.OnClickListener {
    public final VoiceHomeTwoActivity activity;

    public VoicePlaySettingClickListener(VoiceHomeTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The tracker click carries two labels, a screen label and an action label.
        TransInit.getTrackerListener().click("语音翻译", "发音设置");
        Intent intent = new Intent(activity, VoicePlaySettingActivity.class);
        intent.putExtra("isTitleVisible", false);
        activity.startActivity(intent);
        // The click is reported for auto-tracking only after the new activity has been started.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
