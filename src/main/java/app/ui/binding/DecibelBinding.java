/*
 * Concrete data binding for a layout with a ConstraintLayout root and one DecibelMeterView, which
 * it hands to DecibelMeterBinding. It binds no variables, so dirtyFlags only records whether a
 * rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.bravotra.mesurecore.view.DecibelMeterView;

public class DecibelBinding extends DecibelMeterBinding {
    public static final SparseIntArray sIdsMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Maps one view id to slot 1 of the bindings array; the root always takes slot 0.
        sIdsMap.put(2131296741, 1);
    }

    public DecibelBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 2 covers the root plus the one mapped view; a higher slot number in sIdsMap
        // would need a larger size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sIdsMap));
    }

    private DecibelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (DecibelMeterView) bindings[1]);
        // invalidateAll below replaces this with 1 before the constructor returns.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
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
