/*
 * Concrete binding for a layout with two image views and no bound variables, so its bind pass only
 * clears the dirty flag. The constructor locates both images by id through viewIndexMap, passes
 * them to the parent, clears the root's binding tag and calls invalidateAll, which sets the flag
 * to 1 and requests a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageItemBinding extends ImageBinding3 {
    public static final SparseIntArray viewIndexMap;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIndexMap = sparseintarray;
        sparseintarray.put(2131297267, 1);
        sparseintarray.put(2131297200, 2);
    }
    public long dirtyFlags = -1;
    public ImageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexMap));
    }

    private ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1, so the parent's first image parameter gets the view
        // whose id was put second in viewIndexMap.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, resetting the flag to 0 is what makes hasPendingBindings report
        // false afterwards.
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }

        requestRebind();
        
    }

}
