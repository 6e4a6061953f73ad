/*
 * Binds a footer layout made of a single Space. mapBindings is given one slot and no id table, so
 * only the root view is collected; its tag is cleared but it is not stored. VariantBaseBinding
 * receives variant 0, which does not affect construction. The binding registers itself on the root
 * and marks itself dirty, and its bind pass only clears dirtyFlags.
 */
package app.binding.base;

import android.view.View;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class FooterNormalBinding extends VariantBaseBinding {
    public long dirtyFlags = -1L;

    public FooterNormalBinding(DataBindingComponent bindingComponent, View root) {
        // The null id table means no views besides the root are looked up.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private FooterNormalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, 0);
        ((Space) bindings[0]).setTag((Object) null);
        // R here is the data binding library's R, so this is the same dataBinding tag key that the
        // other bindings name in full.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
