package app.binding.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The variant does not change how the binding is constructed.
 */
public abstract class VariantBaseBinding extends ViewDataBinding {
    /**
     * The variant is not stored; no field keeps it after this call.
     */
    public VariantBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, int variant) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
