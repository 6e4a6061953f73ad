/*
 * Binds a layout that is a RelativeLayout holding one RecyclerView. mapBindings fills two slots,
 * the root at 0 and the recycler at 1, and the private constructor passes the recycler to
 * RecyclerBinding3. The layout has no binding expressions, so mDirtyFlags only marks a pending
 * rebind: invalidateAll sets it and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.rectificationlib.R;

public class RecyclerContainerBinding extends RecyclerBinding3
{
    public RecyclerContainerBinding(final DataBindingComponent _bindingComponent,
            final View _root)
    {
        // Size 2 must be at least the highest index in sViewsWithIds plus one; a larger mapped
        // index would not fit.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2, null, sViewsWithIds));
    }
    // bindings: the layout's views, indexed as in sViewsWithIds
    private RecyclerContainerBinding(final DataBindingComponent _bindingComponent,
            final View _root, final Object[] bindings)
    {
        super(_bindingComponent, _root, 0, (RecyclerView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Storing the binding under the data binding tag on the root lets the library find this
        // binding again from the root view.
        _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    public long mDirtyFlags = -1L;
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    public final static SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

}
