/*
 * Binds a labeled list item with no variables: five child views are located by ID and handed to
 * ItemInfoBinding, and the dirty-flag methods only track whether the pending rebind has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemLabelBinding extends ItemInfoBinding {

    /**
     * Slots 1 to 5 map to IDs; slot 0 is the root LinearLayout, which is why mapBindings is called
     * with size 6.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131297216, 1);
        sViewsWithIds.put(2131298168, 2);
        sViewsWithIds.put(2131298114, 3);
        sViewsWithIds.put(2131296524, 4);
        sViewsWithIds.put(2131298405, 5);
    }

    public ItemLabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the lone dirty bit; the scheduled rebind
                // only clears it again, since nothing is bound.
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
    /** flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
