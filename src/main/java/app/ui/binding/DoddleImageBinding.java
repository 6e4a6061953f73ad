/*
 * Concrete binding for a layout whose only bound view is a DoddleImageView, which it passes up to
 * DoodleLayoutBinding as doodleView. It binds no expressions, so its dirty-flag methods only
 * record that a rebind was requested and clear that record when the rebind runs.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public class DoddleImageBinding extends DoodleLayoutBinding {

    public DoddleImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array with no id map. Slot 0 holds the root view itself, so
        // doodleView is the layout's root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private DoddleImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zaltevio.recognize.ui.view.DoddleImageView) bindings[0]
            );
        this.doodleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There is only one bit, so assigning the flag instead of OR-ing it loses nothing.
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
