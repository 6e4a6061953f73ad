/*
 * Wires a compass layout, a ConstraintLayout root holding a CompassView and a TextView, into the
 * superclass fields. No values are bound, so executeBindings only clears the dirty flags that
 * invalidateAll set before requesting a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.bravotra.mesurecore.view.CompassView;

public class CompassBindingImpl extends CompassBinding {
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

    public CompassBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the CompassView at 1 and the TextView at 2, as VIEW_IDS
        // assigns them, while the superclass takes the TextView first.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private CompassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (CompassView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // View ids mapped to their binding slots
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(2131298345, 1);
        sparseIntArray.put(2131298208, 2);
    }
}
