/*
 * Binds a variable-free layout whose single mapped view is a LinearLayout. Construction clears
 * that view's tag, tags the root with this binding and requests a rebind. dirtyFlags is only read
 * or written inside synchronized(this), and executeBindings has nothing to apply, so it only
 * resets the flags to 0.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

public class LinearContainerBinding extends LinearBindingBase {

    public long dirtyFlags = -1;

    public LinearContainerBinding(DataBindingComponent component, View view) {
        super(component, view, 0, 0);
        final Object[] bindings = mapBindings(component, view, 1, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
