/*
 * Click handler for the confirm button. It looks up the confirm callback in the dialog's config
 * when clicked and passes it the underlying Dialog. It then dismisses and records the click with
 * the analytics auto-tracker.
 */
package app.core.common.view.dialog;

import android.view.View;

import com.hd.trans.framework.dialog.ConfirmDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * The confirm button of a ConfirmDialog: runs the confirm callback, then closes the dialog.
 */
public class ConfirmClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public ConfirmClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The callback is read per click, not at construction; if it is null, the handler only
        // dismisses.
        ConfirmDialog.ConfirmDialogCallback callback = dialog.config.confirmCallback;
        if (callback != null) {
            callback.onDialogCreated(dialog.getDialog());
        }
        // Allowing state loss lets the dismissal go ahead even after the host saved its instance
        // state.
        dialog.dismissAllowingStateLoss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
