/*
 * Binds a layout whose LinearLayout root holds a TextView, an AppCompatImageView and an
 * AppCompatTextView, and passes them to InfoBinding. Construction runs in a fixed order: it maps
 * the tree, clears the root's tag, registers the binding on the root, then marks itself dirty.
 * There are no variables, so executeBindings only clears dirtyFlags, and hasPendingBindings reads
 * that same flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HeaderBinding5 extends InfoBinding {
    /**
     * Keys are view ids and values are slots in the mapped array. The three entries take indexes 1
     * to 3, which leaves 0 for the root.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131297054, 1);
        viewsWithIds.put(2131298301, 2);
        viewsWithIds.put(2131296519, 3);
    }

    public long dirtyFlags = -1;

    public HeaderBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is the root plus the three entries above, so adding an id to viewsWithIds
        // requires raising this count as well.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                null, viewsWithIds));
    }

    // views[0] is the root layout; the others follow the indexes in viewsWithIds
    private HeaderBinding5(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Arguments follow the superclass parameter order rather than index order, so views[3]
        // comes first, then views[1], then views[2].
        super(bindingComponent, root, 0,
                (TextView) views[3],
                (AppCompatImageView) views[1],
                (AppCompatTextView) views[2]);
        ((LinearLayout) views[0]).setTag(null);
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
