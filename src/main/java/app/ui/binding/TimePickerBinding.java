package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a title, a confirm text and a TimePicker. Each is fixed at construction.
 */
public abstract class TimePickerBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView confirmView;
    public final TimePicker timePicker;

    public TimePickerBinding(Object bindingComponent, View root, int localFieldCount,
            TextView titleView, TextView confirmView, TimePicker timePicker) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.confirmView = confirmView;
        this.timePicker = timePicker;
    }

}
