/*
 * Click handler for the cancel button. It reads the cancel callback from the dialog's config at
 * click time and hands it the underlying Dialog. It then dismisses the dialog and reports the
 * click to the analytics auto-tracker.
 */
package app.core.common.view.dialog;

import android.view.View;

import com.hd.trans.framework.dialog.ConfirmDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * The cancel button of a ConfirmDialog: runs the cancel callback, then closes the dialog.
 */
public class CancelClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public CancelClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The callback is read on each click, so one set after construction is used; if it is
        // null, the handler goes straight to dismissal.
        ConfirmDialog.ConfirmDialogCallback callback = dialog.config.cancelCallback;
        if (callback != null) {
            callback.onDialogCreated(dialog.getDialog());
        }
        // Dismissing with state loss allowed avoids an exception when the click comes after the
        // host has saved its state.
        dialog.dismissAllowingStateLoss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
