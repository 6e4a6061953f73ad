/*
 * Shared CompoundButton listener for three settings switches, one per static instance, with type
 * choosing the branch in onCheckedChanged. The auto-play switch is handed to
 * VoicePlaySettingActivity. The other two write the checked state to SettingsStore and then report
 * the view click to the Sensors analytics auto-track helper.
 */
package app.ui.observers;

import android.widget.CompoundButton;
import com.solnero.sensors.bean.HdClickType;

import app.common3.EventTracker;
import app.settings.SettingsStore;

import com.hd.trans.ui.activity.VoicePlaySettingActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zaltevio.recognize.ui.fragment.CameraSettingFragment;
import com.zaltevio.recognize.ui.fragment.RCSettingFragment;

import java.util.Objects;

/**
 * OnCheckedChangeListener implementations for settings switches.
 */
public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Instances hold no state beyond type, so each of these can be attached to any number of
     * switches.
     */
    public static final SwitchCheckListener playSettingSwitch = new SwitchCheckListener(0);
    public static final SwitchCheckListener cameraSettingSwitch = new SwitchCheckListener(1);
    public static final SwitchCheckListener rcSettingSwitch = new SwitchCheckListener(2);

    public final int type;

    public SwitchCheckListener(int type) {
        this.type = type;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
        switch (type) {
            case 0:
                VoicePlaySettingActivity.onAutoPlayChanged(view, isChecked);
                return;
            case 1:
                // Throws NullPointerException if the SettingsStore singleton is null, before any
                // setting is written.
                Objects.requireNonNull(SettingsStore.INSTANCE);
                SettingsStore.cameraAutoCropOpen.setValue(SettingsStore.entries[52], isChecked);
                // The setting is saved first. A click event is tracked only when the switch is
                // turned on, while the view click below is reported in both states.
                if (isChecked) {
                    EventTracker.INSTANCE.trackClick("我的-拍照设置", "", "", "图片自动框选", 0, "", HdClickType.Button);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            // Type 2 and any other value land here.
            default:
                int flag = RCSettingFragment.defaultFlag;
                Objects.requireNonNull(SettingsStore.INSTANCE);
                // Stores the checked state through setNetType and then reports the view click.
                // Unlike the camera branch, this branch tracks no event only when the switch is
                // turned on.
                SettingsStore.INSTANCE.setNetType(isChecked);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
