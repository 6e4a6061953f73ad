/*
 * Abstract data-binding base for a layout with one TextView, kept in the final titleView field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTextBinding extends ViewDataBinding {
    public final TextView titleView;

    public BaseTextBinding(Object obj, View root, int localFieldCount, TextView textView) {
        super(obj, root, localFieldCount);
        this.titleView = textView;
    }
}
