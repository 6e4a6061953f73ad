/*
 * Binds a layout whose ConstraintLayout root holds a single TextView, and passes it to
 * TitleBaseBinding. The constructor maps the two-slot view array, clears the root tag, registers
 * the binding on the root and calls invalidateAll, which sets dirtyFlags to 1. Because there are
 * no variables, executeBindings only resets that flag to 0, and hasPendingBindings reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TitleBinding8 extends TitleBaseBinding {
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // A single entry at index 1, so the mapped array has 2 elements with the root at 0.
        viewsWithIds.put(2131298168, 1);
    }

    public long dirtyFlags = -1;

    public TitleBinding8(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                null, viewsWithIds));
    }

    // views[0] is the root layout; the others follow the indexes in viewsWithIds
    private TitleBinding8(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0,
                (TextView) views[1]);

        ((ConstraintLayout) views[0]).setTag(null);
        // Registering under the library's dataBinding tag lets a later lookup on the root return
        // this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return dirtyFlags != 0;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }

        requestRebind();
    }
}
