/*
 * Saves the high-resolution capture setting whenever its switch changes, logs an event only when
 * it is turned on, and records the click for analytics.
 */
package app.ui.hilt;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.common3.EventTracker;
import app.settings.SettingsStore;

public final class HighResCheckListener implements CompoundButton.OnCheckedChangeListener {
    public static final HighResCheckListener INSTANCE = new HighResCheckListener();

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Writes on every change, so turning the switch off also persists false.
        SettingsStore.highResolutionCapture.setValue(SettingsStore.delegatedProperties[78], isChecked);
        if (isChecked) {
            EventTracker.track(EventTracker.INSTANCE, "我的-拍照设置", null, null,
                    "高分辨率拍摄", 0, null, null, 118);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }
}
