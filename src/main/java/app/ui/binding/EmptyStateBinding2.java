/*
 * Binds a layout whose root is a ConstraintLayout and which declares no variables, so the binding
 * only registers itself on the root and tracks one dirty bit. The constructor maps a single slot
 * (the root), clears its layout tag and calls invalidateAll, which sets bit 0x1 and schedules a
 * rebind; executeBindings then just resets the flags.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmptyStateBinding2 extends BaseBinding {
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1 before any
     * rebind runs.
     */
    public long mDirtyFlags = -1L;

    public EmptyStateBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private EmptyStateBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing this object under R.id.dataBinding is how DataBindingUtil.getBinding later finds
        // it from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
