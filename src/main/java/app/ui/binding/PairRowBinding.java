/*
 * Binds a two-text row whose texts are found by id, and passes the two slots to TwoTextBinding in
 * reverse order: slot 2 first, then slot 1. With no expressions, executeBindings only clears the
 * dirty flag set by invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PairRowBinding extends TwoTextBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298172, 1);
        sViewsWithIds.put(2131298091, 2);
    }

    public long mDirtyFlags = -1;

    public PairRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PairRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the order of TwoTextBinding's constructor, so the view mapped to slot 2
        // fills its first text parameter.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Registering on the root lets DataBindingUtil find this binding from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
