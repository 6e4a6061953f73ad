/*
 * Click handler that closes the given MyDialog, then passes the clicked view to Sensors Data click
 * tracking; the activity argument is not kept.
 */
package app.editdata;

import android.view.View;

import com.hd.rectificationlib.view.MyDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zaltevio.recognize.ui.activity.RectificationEditDataActivity;

public class CloseClickListener implements View.OnClickListener {

    public final MyDialog dialog;

    public CloseClickListener(RectificationEditDataActivity activity, MyDialog dialog) {
        this.dialog = dialog;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
