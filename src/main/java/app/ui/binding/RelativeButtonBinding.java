/*
 * Binds a relative layout whose one mapped child is an ImageButton and gives it to
 * ViewBaseBinding. Building it fills a two-slot array, clears the root's tag, stores the binding
 * on the root view and requests a first pass. That pass does nothing but clear the dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import app.binding.base.ViewBaseBinding;

public class RelativeButtonBinding extends ViewBaseBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(2131296570, 1);
    }

    /**
     * Only bit 0x1 is used: invalidateAll sets it and executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    public RelativeButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewIds));
    }
    private RelativeButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves hasPendingBindings returning true until the scheduled executeBindings clears the
        // bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
