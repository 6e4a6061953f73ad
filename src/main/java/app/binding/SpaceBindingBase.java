package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base; the concrete binding supplies the root view and a local field count of zero.
 */
public abstract class SpaceBindingBase extends ViewDataBinding {

    // Every variant is built through the same super constructor.
    public SpaceBindingBase(Object _bindingComponent, View _root, int _localFieldCount, int variant) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
