/*
 * Abstract binding that stores four views of a date-picker layout: two TextViews, the DatePicker
 * and another TextView. Each goes into the field named after its parameter, in the same order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DatePickerBinding extends ViewDataBinding {
    public final TextView btnCancel;
    public final TextView btnSure;
    public final DatePicker datePicker;
    public final TextView confirmView;

    public DatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnCancel, TextView btnSure, DatePicker datePicker, TextView confirmView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.datePicker = datePicker;
        this.confirmView = confirmView;
    }
}
