/*
 * Binds a layout that has no variables. mapBindings finds only the root LinearLayout, the
 * constructor clears its tag and registers itself on the root, and executeBindings only clears the
 * dirty flags, so a rebind updates no view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.binding.FrameBindingBase;

public class ContainerBinding2 extends FrameBindingBase {

    public long mDirtyFlags;

    public ContainerBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    /**
     * The single slot holds the root, and its tag is cleared so it is not treated as an unbound
     * tagged view.
     */
    private ContainerBinding2(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, 2);
        this.mDirtyFlags = -1L;
        ((LinearLayout) objects[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
