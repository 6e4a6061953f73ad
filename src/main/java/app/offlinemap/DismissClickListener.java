/*
 * Closes the given DownloadDialog when its view is clicked, then reports the click to the Sensors
 * Data tracker.
 */
package app.offlinemap;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class DismissClickListener implements View.OnClickListener {
    public final DownloadDialog dialog;

    public DismissClickListener(DownloadDialog downloadDialog) {
        this.dialog = downloadDialog;
    }

    @SensorsDataInstrumented
    public final void onClick(View view) {
        this.dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
