package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.ChangeEditText;

/**
 * Base for layouts with a ChangeEditText and a title. Subclasses find the views and pass them in
 * here.
 */
public abstract class EditTextBinding4 extends ViewDataBinding {

    public final ChangeEditText editText;
    public final TextView titleView;

    public EditTextBinding4(Object bindingComponent, View root, int localFieldCount, ChangeEditText editText,
            TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.titleView = titleView;
    }

    /** The row's layout (its root), as the ticket rows read it to set the last row's margin. */
    public View getContentLayout() {
        return getRoot();
    }

}
