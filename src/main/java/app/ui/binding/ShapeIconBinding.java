/*
 * Concrete binding for a three-slot layout with a RoundRectView root, an ImageView and a TextView,
 * which the private constructor passes to IconTextBinding2. No expressions are bound, so its
 * dirty-flag methods only record and clear a pending rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.hd.rectificationlib.R;

public class ShapeIconBinding extends IconTextBinding2 {

    /**
     * Slot 2 is keyed by the tv_text id from the library R class, and slot 0 is left for the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297216, 1);
        sViewsWithIds.put(R.id.tv_text, 2);
    }

    public ShapeIconBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ShapeIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((io.github.florent37.shapeofview.shapes.RoundRectView) bindings[0]).setTag(null);
        // Registers this binding on the root view so the data-binding lookup from that view
        // returns it. The line above has already cleared the inflater's tag on the same root, cast
        // from slot 0.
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
