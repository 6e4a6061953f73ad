/*
 * Cancel-button click handler that closes the share dialog it was built with and reports the click
 * to analytics.
 */
package app.base.lib.ui.dialog;

import android.view.View;

import com.hd.trans.framework.dialog.ShareDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * The share dialog's cancel button: closes it.
 */
public class ShareCancelClickListener implements View.OnClickListener {
    public final ShareDialog dialog;

    public ShareCancelClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Dismissing while allowing state loss avoids an exception if the host has already saved
        // its state.
        dialog.dismissAllowingStateLoss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
