/*
 * Binds a layout whose RelativeLayout root holds an AppCompatImageView and a TextView, and hands
 * them to ImageTextBinding7 in that order. The constructor maps the tree, clears the root tag,
 * registers itself on the root and calls invalidateAll. After that, the rebind the library
 * schedules runs executeBindings, which only resets dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemTitleBinding extends ImageTextBinding7 {
    public static final SparseIntArray viewsWithIds;

    static {
        // Two entries take indexes 1 and 2, so the mapped array has 3 elements with the root at 0.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131297096, 1);
        viewsWithIds.put(2131298302, 2);
    }

    public long dirtyFlags = -1;

    public ItemTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                null, viewsWithIds));
    }

    // views[0] is the root layout; the others follow the indexes in viewsWithIds
    private ItemTitleBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0,
                (AppCompatImageView) views[1],
                (TextView) views[2]);

        ((RelativeLayout) views[0]).setTag(null);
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
