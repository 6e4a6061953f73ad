/*
 * Concrete binding for a layout whose only view is a root FrameLayout and which has no binding
 * expressions. Its dirty-flag cycle just keeps the data-binding contract: invalidateAll marks one
 * bit, hasPendingBindings reports it, and executeBindings clears it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.SpaceBindingBase;

public class FrameBindingImpl extends SpaceBindingBase {

    public long mDirtyFlags = -1L;

    public FrameBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root into a one-slot array with no includes and no id table, so
        // slot 0 is the FrameLayout itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private FrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, 1
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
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

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
