/*
 * Concrete data binding for a FrameLayout-rooted layout with no mapped child views, built on
 * VariantBaseBinding. It binds no variables and keeps only the pending-rebind flag.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.binding.base.VariantBaseBinding;

public class ProgressBinding extends VariantBaseBinding {
    public long dirtyFlags;

    public ProgressBinding(DataBindingComponent bindingComponent, View root) {
        // A one-slot array: the root in slot 0 is the only view collected.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, 1);
        this.dirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Without this call, hasPendingBindings would still return true because of the -1 above,
        // but no rebind would have been requested.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
