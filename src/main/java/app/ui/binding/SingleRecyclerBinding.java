/*
 * Concrete binding whose only mapped view is a RecyclerView and which binds no data. The
 * constructor asks mapBindings for a one-slot array with no id map and passes slot 0 straight to
 * RecyclerOnlyBinding. It then clears the list's tag, registers itself on the root and marks
 * itself dirty.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleRecyclerBinding extends RecyclerOnlyBinding {

    /**
     * The starting -1 reports a pending pass until invalidateAll replaces it with 0x1.
     */
    public long mDirtyFlags = -1;

    public SingleRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        this.recyclerView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Sets bit 0x1 only. executeBindings binds nothing and just clears it.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
