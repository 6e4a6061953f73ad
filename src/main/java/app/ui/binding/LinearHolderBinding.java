/*
 * Binds a layout whose only mapped view is its LinearLayout root and which has no variables.
 * mapBindings therefore fills a single slot, and the dirty flag only records whether a pass is
 * pending.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.binding.FrameBindingBase;

public class LinearHolderBinding extends FrameBindingBase {

    public long dirtyFlags;

    @SuppressWarnings("UnusedDeclaration")
    public LinearHolderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private LinearHolderBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, 0, 1);
        // Setting -1 keeps the binding dirty until invalidateAll, called just below, overwrites it
        // with 1.
        this.dirtyFlags = -1;
        ((LinearLayout) objArr[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With no variables to apply, the pass only clears the flag, which turns
        // hasPendingBindings false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true; bit 1 is the only bit this class
            // uses.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
