/*
 * Binds a fragment layout whose root is itself a RecyclerView. The single slot from mapBindings is
 * cast to RecyclerView and passed straight to ViewBaseBinding, so rootView and the root are the
 * same view. The binding then registers itself and marks itself dirty; with no bound variables,
 * each bind pass only clears dirtyFlags.
 */
package app.binding.base;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentModuleBinding extends ViewBaseBinding {
    public long dirtyFlags = -1L;

    public FragmentModuleBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the only slot, since no id table is given; the cast fails with
        // ClassCastException if the layout root is not a RecyclerView.
        super(bindingComponent, root, 0, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        ((RecyclerView) this.rootView).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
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
