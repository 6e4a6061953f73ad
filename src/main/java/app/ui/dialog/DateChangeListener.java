/*
 * Keeps an UpdateDateDialog's calendar and confirm label in step with its DatePicker. Each date
 * change writes the picked year, month and day into the dialog's shared calendar and formats that
 * instant as the selected date. It then shows that date on the confirm view, adding the weekday
 * when the dialog is in range mode.
 */
package app.ui.dialog;

import android.widget.DatePicker;

import com.zaltevio.recognize.ui.dialog.UpdateDateDialog;
import com.zaltevio.recognize.utils.DateUtils;



public final class DateChangeListener implements DatePicker.OnDateChangedListener {
    public final UpdateDateDialog dialog;

    public DateChangeListener(UpdateDateDialog updateDateDialog) {
        this.dialog = updateDateDialog;
    }

    @Override
    public final void onDateChanged(DatePicker datePicker, int year, int month, int dayOfMonth) {
        UpdateDateDialog updateDateDialog = this.dialog;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updateDateDialog, "this$0");
        // The calendar must be set before formatting, because both formatted strings read its
        // time. The picker's month arrives zero-based, matching Calendar.
        updateDateDialog.getMCalendar().set(1, year);
        updateDateDialog.getMCalendar().set(2, month);
        updateDateDialog.getMCalendar().set(5, dayOfMonth);
        DateUtils dateUtils = DateUtils.INSTANCE;
        long timeInMillis = updateDateDialog.getMCalendar().getTimeInMillis();
        String format = DateUtils.mSdfDate.getValue().format(Long.valueOf(timeInMillis));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "mSdfDate.format(time)");
        updateDateDialog.setSelectedDate(format);
        long timeInMillis2 = updateDateDialog.getMCalendar().getTimeInMillis();
        String format2 = DateUtils.mSdfWeek.getValue().format(Long.valueOf(timeInMillis2));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format2, "mSdfWeek.format(time)");
        String replace = format2.replace("周", "星期");
        if (updateDateDialog.isRange()) {
            // stringPlus joins the date and the weekday with no separator.
            updateDateDialog.binding.confirmView.setText(kotlin.jvm.internal.Intrinsics.stringPlus(updateDateDialog.getSelectedDate(), replace));
        } else {
            updateDateDialog.binding.confirmView.setText(updateDateDialog.getSelectedDate());
        }
    }
}
