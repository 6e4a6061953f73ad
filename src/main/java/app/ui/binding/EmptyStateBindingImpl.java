package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.OooO0o_2;

public class EmptyStateBindingImpl extends DataBindingBase  {

    // bit 0: full rebind pending
    public long mDirtyFlags = -1L;

    public EmptyStateBindingImpl(OooO0o_2 bindingComponent, View root) {
        // One binding slot and no id map, so only the root, bindings[0], is tracked.
        this(bindingComponent, root, OooOO0O(bindingComponent, root, 1, null, null));
    }
    private EmptyStateBindingImpl(OooO0o_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        OooO0oo();
    }

    // marks everything dirty and schedules a rebind
    @Override
    public void OooO0oo() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        OooOOO();
    }

    // nothing is bound here, so only the dirty flags are cleared
    @Override
    public void OooO0OO() {
        // Clearing still matters, so that OooO0oO reports false once a pass has run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // whether changes are waiting to be applied
    @Override
    public  boolean OooO0oO() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
