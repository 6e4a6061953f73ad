/*
 * Concrete binding for a layout whose one view is a Space. mapBindings, called with one slot and
 * no id map, returns the root in slot 0, which is passed to SpaceBinding as spacer. No variables
 * are bound, so dirtyFlags only marks a pending rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class SpaceBinding2 extends SpaceBinding {

    public long dirtyFlags = -1L;

    public SpaceBinding2(DataBindingComponent bindingComponent, View root) {
        // If the root is not a Space, this cast throws during construction.
        super(bindingComponent, root, 0, (Space) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // Clears the view's tag, which mapBindings used to find the view.
        this.spacer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and requests the first pass, which executeBindings completes by
        // resetting it to 0.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
}
