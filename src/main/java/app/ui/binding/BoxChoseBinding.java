/*
 * Binds a layout whose ConstraintLayout root holds one BoxToChoseImageView, passing that view to
 * BoxSelectBinding and registering itself on the root. It binds no variables: invalidateAll sets a
 * single dirty bit and requests a rebind, and executeBindings only clears it. hasPendingBindings
 * is therefore true just between those two calls.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.zaltevio.recognize.ui.view.BoxToChoseImageView;

public class BoxChoseBinding extends BoxSelectBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(2131297217, 1);
    }

    public BoxChoseBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for a two-slot array: slot 0 is the root, and slot 1 is the view whose
        // id is in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private BoxChoseBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (BoxToChoseImageView) views[1]);
        ((androidx.constraintlayout.widget.ConstraintLayout) views[0]).setTag(null);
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
