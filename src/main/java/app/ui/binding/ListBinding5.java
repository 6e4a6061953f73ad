/*
 * Binds a layout with one RecyclerView inside a RoundRectView root. The recycler is found by id
 * and passed to the parent. executeBindings binds no values, so the flag methods only track
 * whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.rectificationlib.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class ListBinding5 extends RecyclerBinding7 {
    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.recyclerView, 1);
    }

    public long dirtyFlags = -1L;

    public ListBinding5(@NonNull DataBindingComponent component, @NonNull View root) {
        // Two slots: the root at 0 and the RecyclerView at 1.
        this(component, root, ViewDataBinding.mapBindings(
                component, root, 2, null, viewIdIndexes));
    }

    // bindings holds the views found under root, at the indexes given in viewIdIndexes
    private ListBinding5(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (RecyclerView) bindings[1]);
        // setTag(null) clears the root's plain tag; the keyed dataBinding tag set below is stored
        // separately.
        RoundRectView roundRectView = (RoundRectView) bindings[0];
        roundRectView.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Only clears the flags; nothing on screen changes.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
