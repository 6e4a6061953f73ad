/*
 * Binding with no expressions for a RelativeLayout header: it looks up an image view, two text
 * views and an inner RelativeLayout by id and hands them to HeaderBinding3. After that the class
 * only runs the dirty-flag cycle, where invalidateAll sets bit 0x1 and executeBindings clears it
 * without touching any view.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class RelativeTextBindingImpl extends HeaderBinding3  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297752, 1);
        sViewsWithIds.put(2131297547, 2);
        sViewsWithIds.put(2131297069, 3);
        sViewsWithIds.put(2131298320, 4);
    }
    public long mDirtyFlags = -1L;

    public RelativeTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private RelativeTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // HeaderBinding3 takes the views in its own order, so slots 3, 2, 1 and 4 are passed in
        // that sequence. Each cast must match the view found at the paired id in sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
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
