/*
 * Handles clicks on camera settings option rows and on items of a horizontal picker: mode chooses
 * the branch and index carries the clicked option's position. Modes 0 and 1 mark the clicked row
 * among the dialog's delay or direction options, store index in SettingsStore, call the dialog's
 * optional callback and log a custom event for index 1 or 2. The default branch scrolls a
 * HorizontalPickerView to index. Every branch ends with Sensors click tracking.
 */
package app.ui.dialog;

import android.view.View;
import com.solnero.sensors.bean.HdClickType;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zaltevio.recognize.ui.dialog.CameraSettingDialog;
import com.zaltevio.recognize.ui.view.HorizontalPickerView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.settings.SettingsStore;
import app.common3.EventTracker;
import app.device.Utils;

public final class ViewClickListener implements View.OnClickListener {
    // Selects which of the click handlers below this instance runs.
    public final int mode;
    /**
     * Position of the clicked option; it is both the stored setting value and the index passed to
     * the picker.
     */
    public final int index;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CameraSettingDialog cameraSettingDialog = (CameraSettingDialog) this.target;
                int i2 = this.index;
                Intrinsics.checkNotNullParameter(cameraSettingDialog, "this$0");
                ArrayList<RelativeLayout> delayOptions = cameraSettingDialog.getDelayOptions();
                Intrinsics.checkNotNullExpressionValue(view, "view");
                TextView textView = cameraSettingDialog.binding.tvDelay;
                Intrinsics.checkNotNullExpressionValue(textView, "mDataBinding.tvDelay");
                // updateOption receives the whole delay row list, the clicked view and the summary
                // text view to refresh.
                cameraSettingDialog.updateOption(delayOptions, view, textView);
                // Stores the chosen delay through its property delegate.
                SettingsStore.cameraDelay.setValue(SettingsStore.delegatedProperties[50], i2);
                Function1 function1 = cameraSettingDialog.onDelaySelected;
                if (function1 != null) {
                    function1.invoke(i2);
                }
                // Index 1 logs the 3 second delay event and 2 logs the 6 second one; any other
                // index, such as 0, logs no custom event.
                if (i2 == 1) {
                    EventTracker.INSTANCE.trackClick("拍照-更多设置", "", "", "延时拍摄-3秒", 0, "", HdClickType.Button);
                } else if (i2 == 2) {
                    EventTracker.INSTANCE.trackClick("拍照-更多设置", "", "", "延时拍摄-6秒", 0, "", HdClickType.Button);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                CameraSettingDialog cameraSettingDialog2 = (CameraSettingDialog) this.target;
                int i4 = this.index;
                Intrinsics.checkNotNullParameter(cameraSettingDialog2, "this$0");
                ArrayList<RelativeLayout> directOptions = cameraSettingDialog2.getDirectOptions();
                Intrinsics.checkNotNullExpressionValue(view, "view");
                TextView textView2 = cameraSettingDialog2.binding.tvDirect;
                Intrinsics.checkNotNullExpressionValue(textView2, "mDataBinding.tvDirect");
                // Same flow as the delay branch, but with the direction rows and the tvDirect
                // summary.
                cameraSettingDialog2.updateOption(directOptions, view, textView2);
                // Stores the chosen direction through its property delegate.
                SettingsStore.cameraDirection.setValue(SettingsStore.delegatedProperties[49], i4);
                Function1 function12 = cameraSettingDialog2.onDirectSelected;
                if (function12 != null) {
                    function12.invoke(i4);
                }
                // Index 1 logs the landscape event and 2 the portrait one; other indexes log
                // nothing extra.
                if (i4 == 1) {
                    EventTracker.INSTANCE.trackClick("拍照-更多设置", "", "", "拍摄方向-横屏", 0, "", HdClickType.Button);
                } else if (i4 == 2) {
                    EventTracker.INSTANCE.trackClick("拍照-更多设置", "", "", "拍摄方向-竖屏", 0, "", HdClickType.Button);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                HorizontalPickerView horizontalPickerView = (HorizontalPickerView) this.target;
                int i6 = this.index;
                int i7 = HorizontalPickerView.initialIndex;
                // Scrolling happens only when Utils.allowClick() returns true, but the tracking
                // below runs either way.
                if (Utils.allowClick()) {
                    horizontalPickerView.scrollToIndex(i6);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }

    /**
     * The picker constructor always uses mode 2, which lands in the default branch.
     */
    public ViewClickListener(HorizontalPickerView horizontalPickerView, int i) {
        this.mode = 2;
        this.target = horizontalPickerView;
        this.index = i;
    }

    /**
     * The mode comes from the caller here, after the index, and must be 0 or 1: any other value
     * reaches the default branch, which casts the target to HorizontalPickerView.
     */
    public ViewClickListener(CameraSettingDialog cameraSettingDialog, int i, int i2) {
        this.mode = i2;
        this.target = cameraSettingDialog;
        this.index = i;
    }
}
