/*
 * Binds a layout whose only mapped view is its root FrameLayout, so there are no expressions to
 * evaluate. Construction registers the binding on the root and requests a first pass, and
 * executeBindings then just clears the dirty flag.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.LinearBindingBase;

public class FrameBinding2 extends LinearBindingBase {
    public long dirtyFlags = -1L;

    public FrameBinding2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    private FrameBinding2(DataBindingComponent component, View view, Object[] bindingObjects) {
        super(component, view, 0, 2);
        ((FrameLayout) bindingObjects[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used; any nonzero value makes hasPendingBindings return true
            // until the next pass.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
