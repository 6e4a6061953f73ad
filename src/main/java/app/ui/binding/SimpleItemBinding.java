/*
 * Concrete binding for a three-slot layout with a ConstraintLayout root, an AppCompatImageView and
 * a TextView, passed to ImageTextBinding4 in the order root, slot 2, slot 1. Construction locates
 * the views with mapBindings, clears the root's inflater tag, registers the binding on the root
 * and calls invalidateAll. The dirty-flag methods then only set, test and clear a single bit.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public class SimpleItemBinding extends ImageTextBinding4 {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131298295, 1);
        sViewsWithIds.put(2131297097, 2);
    }

    public SimpleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array length, one more than the highest slot in sViewsWithIds. The null
        // argument means there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private SimpleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // this.rootLayout is the superclass field, not the constructor's root parameter. Only that
        // view's lookup tag is cleared here.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit means a full rebind is pending. executeBindings has no views to
                // update and only clears it.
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
