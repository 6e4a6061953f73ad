/*
 * Concrete binding for a FrameLayout that holds four LinearLayouts, with no bound data.
 * mapBindings is given no id map, so all five views come from the layout's binding tags in slots 0
 * to 4. The private constructor passes slots 4, 1, 3 and 2 to QuadLinearBinding, clears every tag
 * and registers itself on the root. invalidateAll sets bit 0x2 and requests a rebind, and
 * executeBindings clears the flags without touching any view.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MenuItemsBinding extends QuadLinearBinding {

    /**
     * Stays -1, which reports a pending pass, until invalidateAll sets it to 0x2.
     */
    public long mDirtyFlags = -1;

    public MenuItemsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private MenuItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
        );
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
