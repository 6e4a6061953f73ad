/*
 * Binding whose layout is a single RecyclerView with no bound variables; the bind pass only resets
 * the flag that invalidateAll sets to 1.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemBinding extends RecyclerBinding5 {
    public long dirtyFlags = -1;
    public RecyclerItemBinding(DataBindingComponent bindingComponent, View root) {
        // One slot and no id map: the root RecyclerView is slot 0, found by its binding tag, and
        // is cast straight from the returned array.
        super(bindingComponent, root, 0,
                (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        recyclerView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves the binding pending until the first bind pass clears the flag.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }

        requestRebind();
        
    }

}
