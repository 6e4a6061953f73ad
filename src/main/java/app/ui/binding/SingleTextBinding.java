/*
 * Binds a layout whose FrameLayout root holds one TextView, which is passed to TitleBaseBinding;
 * the binding then registers itself on the root and marks itself dirty. No variables are bound, so
 * executeBindings only clears the flag that invalidateAll set. hasPendingBindings reports whether
 * that clearing has happened yet.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class SingleTextBinding extends TitleBaseBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(2131296522, 1);
    }

    public SingleTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private SingleTextBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (TextView) views[1]);
        ((FrameLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
