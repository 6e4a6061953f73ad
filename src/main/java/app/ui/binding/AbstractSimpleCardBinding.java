package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of {@link SimpleCardBinding}: the views its layout binds, in the order the binding passes them.
 */
public abstract class AbstractSimpleCardBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearLayout;

    public AbstractSimpleCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
    }
}
