/*
 * Binding with no expressions for a ConstraintLayout that holds one RecyclerView. The constructor
 * finds the list by id in a two-slot map, gives it to RecyclerPanelBinding4, clears the root's tag
 * and registers itself on the root. The dirty-flag methods only record whether a rebind is still
 * queued.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class RecyclerBindingImpl extends RecyclerPanelBinding4  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296710, 1);
    }
    /**
     * The flags start with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll narrows them to 0x1; executeBindings then sets them to 0.
     */
    public long mDirtyFlags = -1L;

    public RecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private RecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
