/*
 * Wires an item layout, a FrameLayout root with a RelativeLayout row, an image button and three
 * TextViews, into the fields of ButtonBinding2. With no bound values, executeBindings only clears
 * the dirty flags that invalidateAll raises.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class ItemActionBindingImpl extends ButtonBinding2 {
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags = -1;

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public ItemActionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, the rest at 1 to 5 from VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private ItemActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views in a different order from the slots, starting with slot
        // 2, then 5, 1, 3 and 4, so a change to VIEW_IDS must keep these indexes in step.
        super(bindingComponent, root, 0, (AppCompatImageButton) bindings[2], (TextView) bindings[5], (RelativeLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[4]);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Raises the dirty flag and asks for a rebind, which runs the first executeBindings.
        invalidateAll();
    }

    // View ids mapped to their binding slots
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(2131297751, 1);
        sparseIntArray.put(2131296439, 2);
        sparseIntArray.put(2131298135, 3);
        sparseIntArray.put(2131298239, 4);
        sparseIntArray.put(2131296590, 5);
    }
}
