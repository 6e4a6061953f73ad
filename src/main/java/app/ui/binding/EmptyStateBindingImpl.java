package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public class EmptyStateBindingImpl extends DataBindingBase  {

    // bit 0: full rebind pending
    public long mDirtyFlags = -1L;

    public EmptyStateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One binding slot and no id map, so only the root, bindings[0], is tracked.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private EmptyStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // marks everything dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // nothing is bound here, so only the dirty flags are cleared
    @Override
    public void executeBindings() {
        // Clearing still matters, so that hasPendingBindings reports false once a pass has run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // whether changes are waiting to be applied
    @Override
    public  boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
