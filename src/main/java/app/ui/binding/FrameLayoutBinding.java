package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of {@link FrameItemBinding}: the views its layout binds, in the order the binding passes them.
 */
public abstract class FrameLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final FrameLayout frameLayout;

    public FrameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearLayout
        , FrameLayout frameLayout
        , int variant) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.frameLayout = frameLayout;
    }
}
