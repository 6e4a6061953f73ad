/*
 * Click handler that dismisses the MyDialog passed at construction, then records the click through
 * SensorsDataAutoTrackHelper; the activity argument is accepted but not stored.
 */
package app.editdata;

import android.view.View;

import com.hd.rectificationlib.view.MyDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zaltevio.recognize.ui.activity.RectificationEditDataActivity;

public class DismissDialogClickListener implements View.OnClickListener {

    public final MyDialog dialog;

    public DismissDialogClickListener(RectificationEditDataActivity activity, MyDialog dialog) {
        this.dialog = dialog;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
