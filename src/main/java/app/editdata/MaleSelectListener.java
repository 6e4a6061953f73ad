/*
 * Male option in the gender dialog. It dismisses the dialog, records "男" in the profile and
 * submits gender code "1"; UpdateItemCallback writes "男" into the gender row only on success.
 */
package app.editdata;

import android.view.View;

import com.hd.rectificationlib.view.MyDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zaltevio.recognize.ui.activity.RectificationEditDataActivity;

public class MaleSelectListener implements View.OnClickListener {

    public final RectificationEditDataActivity activity;
    public final MyDialog dialog;

    public MaleSelectListener(RectificationEditDataActivity activity, MyDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // The profile takes the display text at once, whatever the server later answers.
        activity.profile.setSex("男");
        activity.getUserRepository()
                .modifyBasicInfo("gender",
                        "1",
                        new UpdateItemCallback(activity,
                                activity.genderItem, "男"));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
