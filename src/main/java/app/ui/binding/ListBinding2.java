/*
 * Binds a layout whose only mapped view, slot 0, is a RecyclerView passed to RecyclerBinding2.
 * There are no expressions, so executeBindings only clears the dirty flag that invalidateAll set.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ListBinding2 extends RecyclerBinding2 {

    public long mDirtyFlags = -1;

    public ListBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // Clears the tag that mapBindings used to find the list, so the binding marker is not left
        // as the view's tag.
        this.recyclerView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
        requestRebind();
    }
}
