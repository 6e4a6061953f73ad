/*
 * Binds a layout whose FrameLayout root holds two TextViews and a RecyclerView, and passes them to
 * RecyclerListBinding6. The RecyclerView's key comes from the imported R class, while the other
 * two keys are numeric literals. All three feed the same id-to-index table that mapBindings reads.
 * Lifecycle state is the single dirtyFlags value shared by the three overridden methods.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.rectificationlib.R;

public class ListPanelBinding5 extends RecyclerListBinding6 {
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The RecyclerView gets index 1 and the two literal ids get 2 and 3, so mapBindings
        // returns 4 elements.
        viewsWithIds.put(R.id.recyclerView, 1);
        viewsWithIds.put(2131296435, 2);
        viewsWithIds.put(2131296590, 3);
    }

    public long dirtyFlags = -1;

    public ListPanelBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                null, viewsWithIds));
    }

    // views[0] is the root layout; the others follow the indexes in viewsWithIds
    private ListPanelBinding5(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The superclass expects the two TextViews before the RecyclerView, hence the order
        // views[2], views[3], views[1].
        super(bindingComponent, root, 0,
                (TextView) views[2],
                (TextView) views[3],
                (RecyclerView) views[1]);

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
