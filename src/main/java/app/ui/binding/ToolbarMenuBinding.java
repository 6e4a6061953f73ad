/*
 * Binds a layout whose FrameLayout root holds four TextViews, and passes them to FourTextBinding.
 * The constructor maps all four with one mapBindings call, clears the root tag, registers on the
 * root and requests a rebind. The only state is dirtyFlags, shared under one lock by
 * executeBindings, hasPendingBindings and invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolbarMenuBinding extends FourTextBinding {
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Four entries take slots 1 to 4. The slot comes only from the value column, so the keys'
        // numeric order does not matter.
        viewsWithIds.put(2131296497, 1);
        viewsWithIds.put(2131296499, 2);
        viewsWithIds.put(2131296498, 3);
        viewsWithIds.put(2131296496, 4);
    }

    public long dirtyFlags = -1;

    public ToolbarMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is the root plus the four TextViews mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                null, viewsWithIds));
    }

    // views[0] is the root layout; the others follow the indexes in viewsWithIds
    private ToolbarMenuBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The superclass order takes views[4], [1], [3], [2]. Since all four are TextViews, a
        // wrong index still compiles and runs but wires the wrong text view.
        super(bindingComponent, root, 0,
                (TextView) views[4],
                (TextView) views[1],
                (TextView) views[3],
                (TextView) views[2]);

        ((FrameLayout) views[0]).setTag(null);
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
