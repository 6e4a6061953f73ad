/*
 * Binds an empty-state layout that declares no variables: the root is the only mapped view, and
 * the dirty-flag methods only track whether the pending rebind has run.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class EmptyStateBinding extends BaseItemBinding {

    public EmptyStateBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root with an array of size one and no ID table, so bindings[0] is
        // just the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private EmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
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
            // Nothing is bound, so a rebind only clears the flags, which turns hasPendingBindings
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /** flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
