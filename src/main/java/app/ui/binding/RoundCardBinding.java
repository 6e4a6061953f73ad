package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * No bound expressions; the root is a RoundRectView and slots 1 to 6 are found by view id and
 * handed to the superclass.
 */
public class RoundCardBinding extends ItemPairBinding  {

    public static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131297348, 1);
        sViewsWithIds.put(2131297216, 2);
        sViewsWithIds.put(2131298168, 3);
        sViewsWithIds.put(2131298148, 4);
        sViewsWithIds.put(2131297200, 5);
        sViewsWithIds.put(2131297334, 6);
    }

    public RoundCardBinding(DataBindingComponent bindingComponent, View root) {
        // The size 7 must exceed the highest slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private RoundCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from slot order; for example, slot 5 is passed first and
        // slot 1 fourth.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        ((io.github.florent37.shapeofview.shapes.RoundRectView) bindings[0]).setTag(null);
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
        // Nothing to apply; only the flags are cleared.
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
