/*
 * Saves the take-photo-on-launch setting whenever its switch changes, logs an event only when it
 * is turned on, and records the click for analytics.
 */
package app.ui.hilt;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.common3.EventTracker;
import app.settings.SettingsStore;

public final class StartCaptureCheckListener implements CompoundButton.OnCheckedChangeListener {
    public static final StartCaptureCheckListener INSTANCE = new StartCaptureCheckListener();

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Writes on every change, so unchecking stores false even though no event is logged for
        // it.
        SettingsStore.takePhotoOnLaunch.setValue(SettingsStore.delegatedProperties[77], isChecked);
        if (isChecked) {
            EventTracker.track(EventTracker.INSTANCE, "我的-拍照设置", null, null,
                    "启动就拍照", 0, null, null, 118);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }
}
