/*
 * Concrete binding for a five-slot layout with a LinearLayout root, a ShadowLayout, two
 * AppCompatImageViews and a TextView, handed positionally to ShadowContainerBinding. No
 * expressions are bound, so invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear one dirty bit.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.hd.rectificationlib.R;

public class ShadowItemBinding extends ShadowContainerBinding {

    /**
     * Maps view ids to slots 1 to 4 of the bindings array, and the root takes slot 0. One key is
     * the tv_text id from the library R class rather than a literal number.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297867, 1);
        sViewsWithIds.put(2131297216, 2);
        sViewsWithIds.put(2131297160, 3);
        sViewsWithIds.put(R.id.tv_text, 4);
    }

    public ShadowItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ShadowItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in the order 3, 2, 1, 4 to match its parameters. The two
        // same-typed image views in slots 3 and 2 would exchange fields if their order changed
        // here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.lihang.ShadowLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
