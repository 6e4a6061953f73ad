package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of {@link ProgressBinding4}: the views its layout binds, in the order the binding passes them.
 */
public abstract class ProgressBindingBase extends ViewDataBinding {
    @NonNull
    public final ProgressBar progress;

    public ProgressBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
    }
}
