/*
 * Concrete binding for a ConstraintLayout item with two image views and a text view and no bound
 * variables. All three child views are found by id through viewIndexMap into slots 1 to 3, while
 * slot 0 is the root container. The bind pass only clears the flag that invalidateAll sets to 1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MenuItemBinding extends ShadowContainerBinding {
    public static final SparseIntArray viewIndexMap;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIndexMap = sparseintarray;
        sparseintarray.put(2131297216, 1);
        sparseintarray.put(2131298168, 2);
        sparseintarray.put(2131297211, 3);
    }
    public long dirtyFlags = -1;
    public MenuItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexMap));
    }

    private MenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 comes before slot 1 in the parent call, so the id put third fills the parent's
        // first image parameter.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        ((ConstraintLayout) container).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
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
