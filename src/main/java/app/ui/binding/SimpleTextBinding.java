/*
 * Gives typed access to a layout with title, value and subtitle text views and a divider view,
 * stored as received once ViewDataBinding has the root and binding component; subclasses find the
 * views and do any binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding extends ViewDataBinding {

    public final android.widget.TextView title;
    public final android.widget.TextView value;
    public final android.widget.TextView subtitle;
    public final android.view.View divider;

    public SimpleTextBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView title
        , android.widget.TextView value
        , android.widget.TextView subtitle
        , android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.value = value;
        this.subtitle = subtitle;
        this.divider = divider;
    }
}
