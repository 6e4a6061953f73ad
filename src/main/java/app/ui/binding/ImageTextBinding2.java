/*
 * Concrete binding for a layout of four views that binds no data. The public constructor maps the
 * views. The private constructor passes them to ImageRelativeBinding, clears the container's tag
 * and registers itself on the root. invalidateAll sets bit 0x1 and requests a rebind, and
 * executeBindings only clears the flags, so hasPendingBindings turns false after the first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageTextBinding2 extends ImageRelativeBinding {
    // View ids mapped to their slot in the bindings array
    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    /**
     * Starts at -1 so a pending pass is reported until invalidateAll sets it to 0x1.
     * executeBindings then resets it to 0.
     */
    public long mDirtyFlags = -1;

    static {
        sViewIdMap.put(2131298343, 1);
        sViewIdMap.put(2131298299, 2);
        sViewIdMap.put(2131297080, 3);
    }

    public ImageTextBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewIdMap));
    }

    private ImageTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is not in sViewIdMap; it holds the RelativeLayout stored as containerLayout.
        // Slots 1 to 3 come from the id map.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
        );
        this.containerLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
