/*
 * Confirm handler for the birthday dialog. It closes the dialog and builds a yyyy-MM-dd string
 * from the DatePicker. It stores that string in the activity's profile at once and sends it to the
 * server under the "birthday" key. An UpdateItemCallback updates the birthday row only if the
 * server call succeeds.
 */
package app.editdata;

import android.view.View;
import android.widget.DatePicker;

import com.hd.rectificationlib.view.MyDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zaltevio.recognize.ui.activity.RectificationEditDataActivity;

// 设置生日选择监听器
public class BirthdayPickListener implements View.OnClickListener {

    public final RectificationEditDataActivity activity;
    public final MyDialog dialog;
    public final DatePicker datePicker;

    public BirthdayPickListener(RectificationEditDataActivity activity, MyDialog dialog,
                                DatePicker datePicker) {
        this.activity = activity;
        this.dialog = dialog;
        this.datePicker = datePicker;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View view) {
        dialog.dismiss();

        final int year = datePicker.getYear();
        // DatePicker months are zero-based, so one is added to get calendar months 1 to 12.
        final int month = datePicker.getMonth() + 1;
        final int day = datePicker.getDayOfMonth();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(year);
        stringBuilder.append("-");
        // Month and day are zero-padded to two digits. For example, year 2001, month index 2 and
        // day 7 give "2001-03-07".
        stringBuilder.append(month < 10 ? "0" + month : month);
        stringBuilder.append("-");
        stringBuilder.append(day < 10 ? "0" + day : day);

        // The local profile changes before the request, whatever the server answers.
        activity.profile.setBirthday(stringBuilder.toString());

        activity.getUserRepository()
                .modifyBasicInfo("birthday",
                        stringBuilder.toString(),
                        new UpdateItemCallback(activity,
                                activity.birthdayItem,
                                stringBuilder.toString()));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
