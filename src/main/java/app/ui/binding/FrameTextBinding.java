/*
 * Concrete data binding for a FrameLayout root holding one TextView, which it passes to
 * BaseTextBinding as titleView. No variables are bound, so executeBindings only clears the pending
 * flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class FrameTextBinding extends BaseTextBinding {
    public static final SparseIntArray sIdsMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        sIdsMap.put(2131296439, 1);
    }

    public FrameTextBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the FrameLayout root, and sIdsMap places the TextView in slot 1, which the
        // private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sIdsMap));
    }

    private FrameTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.dirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding under the data-binding tag key, so the root's plain tag cleared
        // above and this keyed tag do not clash.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
