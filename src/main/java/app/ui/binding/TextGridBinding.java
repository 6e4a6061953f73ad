/*
 * Concrete binding for a FrameLayout root holding four AppCompatTextViews, which mapBindings finds
 * through sViewsWithIds and hands to FourTextBinding2. No expressions are bound, so the dirty-flag
 * methods only set, test and clear a single bit.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public class TextGridBinding extends FourTextBinding2 {

    /**
     * Each id maps to one of slots 1 to 4, and slot 0 is the root, so the array passed to
     * mapBindings needs length 5.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131298122, 1);
        sViewsWithIds.put(2131298222, 2);
        sViewsWithIds.put(2131298157, 3);
        sViewsWithIds.put(2131298112, 4);
    }

    public TextGridBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TextGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All four views share a type, so only this slot order, 4, 1, 3, 2, decides which
        // superclass field each one fills. A wrong order still compiles and runs.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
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
        // Reads the flags under the same lock that invalidateAll and executeBindings use. It
        // therefore reports true from a rebind request until the pass that clears it.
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
