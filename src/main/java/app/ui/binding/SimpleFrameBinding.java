/*
 * Binds a layout whose only view of interest is its root FrameLayout. mapBindings with one slot
 * and no id table yields just the root, which goes to the ViewBaseBinding base. The flag cycle
 * only records whether a requested pass has run.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import app.binding.base.ViewBaseBinding;

public class SimpleFrameBinding extends ViewBaseBinding {

    public long dirtyFlags = -1L;


    public SimpleFrameBinding(DataBindingComponent bindingComponent,
            View view) {
        // With size 1 and no id table, index 0 holds the root; a root that is not a FrameLayout
        // fails the cast.
        super(bindingComponent, view, 0, (FrameLayout) mapBindings(bindingComponent, view, 1, null, null)[0]);
        ((FrameLayout) rootView).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
