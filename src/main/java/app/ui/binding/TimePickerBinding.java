package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the cancel and confirm texts and a TimePicker. Each is fixed at construction.
 */
public abstract class TimePickerBinding extends ViewDataBinding {

    public final TextView btnCancel;
    public final TextView btnSure;
    public final TimePicker timePicker;

    public TimePickerBinding(Object bindingComponent, View root, int localFieldCount,
            TextView btnCancel, TextView btnSure, TimePicker timePicker) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.timePicker = timePicker;
    }

}
