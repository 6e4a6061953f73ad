/*
 * Handles the three on/off switches of a camera settings dialog with one listener class, where
 * mode picks the switch: 0 writes cameraLineOpen, 1 writes cameraAutoCrop and any other value
 * writes cameraAutoTake. Each branch shows the new state as a label on the dialog's binding,
 * stores the boolean in SettingsStore, may call back into the dialog, and ends by reporting the
 * click to Sensors analytics.
 */
package app.ui.dialog;

import android.widget.CompoundButton;
import com.solnero.sensors.bean.HdClickType;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zaltevio.recognize.ui.dialog.CameraSettingDialog;

import app.ui.binding.SettingsBinding;
import app.dialog.BindingPopupWindow;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.settings.SettingsStore;
import app.common3.EventTracker;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which of the switch handlers below this instance runs.
    public final int mode;
    /**
     * Shared by every mode; the mode 1 branch reads the same dialog as a BindingPopupWindow to
     * reach its binding.
     */
    public final CameraSettingDialog dialog;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Only 0 and 1 have their own case, so every other mode value falls into the auto take
        // branch.
        switch (this.mode) {
            case 0:
                CameraSettingDialog cameraSettingDialog = this.dialog;
                Intrinsics.checkNotNullParameter(cameraSettingDialog, "this$0");
                // An unchecked switch shows the first label string and a checked one shows the
                // second.
                cameraSettingDialog.binding.summaryView.setText(!z ? "关闭" : "打开");
                // Index 51 picks the property metadata passed to the delegate; the other branches
                // use 52 and 53, so each index must stay paired with its own setting.
                SettingsStore.cameraLineOpen.setValue(SettingsStore.delegatedProperties[51], z);
                // The callback is optional; when none is set, only the stored value, the label and
                // the analytics change.
                Function1 function1 = cameraSettingDialog.onFirstChecked;
                if (function1 != null) {
                    function1.invoke(z);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
                return;
            case 1:
                BindingPopupWindow bindingPopupWindow = this.dialog;
                Intrinsics.checkNotNullParameter(bindingPopupWindow, "this$0");
                ((SettingsBinding) bindingPopupWindow.binding).valueView.setText(!z ? "关闭" : "打开");
                SettingsStore.cameraAutoCrop.setValue(SettingsStore.delegatedProperties[52], z);
                // The custom click event is logged only when the switch turns on; turning it off
                // records just the automatic tracking below.
                if (z) {
                    EventTracker.INSTANCE.trackClick("拍照-更多设置", "", "", "自动框选", 0, "", HdClickType.Button);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
                return;
            default:
                CameraSettingDialog cameraSettingDialog2 = this.dialog;
                Intrinsics.checkNotNullParameter(cameraSettingDialog2, "this$0");
                cameraSettingDialog2.binding.labelView.setText(!z ? "关闭" : "打开");
                SettingsStore.cameraAutoTake.setValue(SettingsStore.delegatedProperties[53], z);
                Function1 function12 = cameraSettingDialog2.onSecondChecked;
                if (function12 != null) {
                    function12.invoke(z);
                }
                if (z) {
                    EventTracker.INSTANCE.trackClick("拍照-更多设置", "", "", "自动拍照", 0, "", HdClickType.Button);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
                return;
        }
    }

    /**
     * The caller chooses the mode, so one dialog can build a listener for each of its switches.
     */
    public CheckedChangeListener(CameraSettingDialog cameraSettingDialog, int i) {
        this.mode = i;
        this.dialog = cameraSettingDialog;
    }
}
