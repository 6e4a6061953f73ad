package app.ui.dialog;

import android.widget.DatePicker;

import com.zaltevio.recognize.ui.dialog.UpdateDateDialog;
import com.zaltevio.recognize.utils.DateUtils;

import java.text.SimpleDateFormat;

import app.ui.binding.DatePickerBinding;

public final class DateChangeListener implements DatePicker.OnDateChangedListener {
    public final UpdateDateDialog dialog;

    public DateChangeListener(UpdateDateDialog updateDateDialog) {
        this.dialog = updateDateDialog;
    }

    @Override
    public final void onDateChanged(DatePicker datePicker, int year, int month, int dayOfMonth) {
        UpdateDateDialog updateDateDialog = this.dialog;
        app.map.model.OooOO0_2.OooO0oo(updateDateDialog, "this$0");
        // Fields 1, 2 and 5 are Calendar YEAR, MONTH and DAY_OF_MONTH. DatePicker's month is
        // zero-based like Calendar's, so it is copied unchanged.
        updateDateDialog.getCalendar().set(1, year);
        updateDateDialog.getCalendar().set(2, month);
        updateDateDialog.getCalendar().set(5, dayOfMonth);
        DateUtils dateUtils = DateUtils.instance;
        long timeInMillis = updateDateDialog.getCalendar().getTimeInMillis();
        String format = ((SimpleDateFormat) DateUtils.mSdfDate.getValue()).format(Long.valueOf(timeInMillis));
        app.map.model.OooOO0_2.OooO0oO(format, "mSdfDate.format(time)");
        updateDateDialog.selectedDate = format;
        long timeInMillis2 = updateDateDialog.getCalendar().getTimeInMillis();
        String format2 = ((SimpleDateFormat) DateUtils.mSdfWeek.getValue()).format(Long.valueOf(timeInMillis2));
        app.map.model.OooOO0_2.OooO0oO(format2, "mSdfWeek.format(time)");
        // Replaces "周" with "星期" in the weekday text. That text is shown only in range mode.
        String replace = o0OOoO0.o0000O0_2.OooOOOO(format2, "周", "星期", false, 4);
        // selectedDate is stored before this check, so it updates on every change whichever text
        // is displayed.
        if (updateDateDialog.isRange) {
            ((DatePickerBinding) updateDateDialog.binding).confirmView.setText(app.map.model.OooOO0_2.OooOOOO(updateDateDialog.selectedDate, replace));
        } else {
            ((DatePickerBinding) updateDateDialog.binding).confirmView.setText(updateDateDialog.selectedDate);
        }
    }
}
