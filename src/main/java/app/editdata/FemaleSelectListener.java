/*
 * Female option in the gender dialog. It closes the dialog, sets the profile's sex to "女" and
 * sends gender code "2" to the server. The gender row shows "女" only after the server call
 * succeeds.
 */
package app.editdata;

import android.view.View;

import com.hd.rectificationlib.view.MyDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zaltevio.recognize.ui.activity.RectificationEditDataActivity;

// 设置性别选择（女）监听器
public class FemaleSelectListener implements View.OnClickListener {

    public final RectificationEditDataActivity activity;
    public final MyDialog dialog;

    public FemaleSelectListener(RectificationEditDataActivity activity, MyDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // The local profile keeps the display text, while the server receives the numeric code.
        activity.profile.setSex("女");
        activity.getUserRepository()
                .modifyBasicInfo("gender",
                        "2",
                        new UpdateItemCallback(activity,
                                activity.genderItem, "女"));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
