/*
 * Concrete binding for a layout rooted at a FrameLayout that holds a ProgressBar and a TextView,
 * both handed to TextProgressBinding. With no variables, executeBindings only clears dirtyFlags.
 * invalidateAll sets the flag and requests a rebind, and hasPendingBindings reports whether that
 * pass is still due.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class ProgressBinding2 extends TextProgressBinding {
    /**
     * Slot 1 gets the first id and slot 2 the second; slot 0 is the root.
     */
    public static final SparseIntArray idIndexMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idIndexMap = sparseIntArray;
        sparseIntArray.put(2131297627, 1);
        idIndexMap.put(2131296435, 2);
    }

    public long dirtyFlags = -1L;

    public ProgressBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, idIndexMap));
    }

    private ProgressBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass takes the TextView from slot 2 ahead of the ProgressBar from slot 1.
        super(bindingComponent, view, 0, (TextView) bindings[2], (ProgressBar) bindings[1]);
        ((FrameLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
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
            return this.dirtyFlags != 0;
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
