/*
 * Keeps three located views as public final fields so code holding the binding reads them without
 * a lookup by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of {@link LinearItemBinding}: the views its layout binds, in the order the binding passes them.
 */
public abstract class AbstractLinearItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView3;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final TextView textView2;

    public AbstractLinearItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView3
        , AppCompatImageView imageView
        , TextView textView2) {
        // The superclass is built first from the component, root and observable-field count; the
        // views are assigned after it, matching the parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.textView3 = textView3;
        this.imageView = imageView;
        this.textView2 = textView2;
    }
}
