/*
 * Binds a five-slot layout: a top panel with two text views, plus a RecyclerView. It has no
 * binding expressions, so the dirty flags only record invalidateAll. The constructor resolves the
 * views, hands four of them to ListPanelBinding2 and tags the root with this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.rectificationlib.R;

public class LinearRecyclerBinding extends ListPanelBinding2 {

    /**
     * Bit 1 only; read and written under this object's monitor.
     */
    public long mDirtyFlags;

    public static final SparseIntArray sViewsWithIds;

    public LinearRecyclerBinding(DataBindingComponent bindingComponent, View view) {
        // Slot 0 is the root LinearLayout; sViewsWithIds fills slots 1 to 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private LinearRecyclerBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots are passed in the order 2, 3, 1, 4 to match the superclass parameter list. A cast
        // that does not match the inflated view fails with ClassCastException here.
        super(bindingComponent, view, 0, (TextView) objArr[2], (TextView) objArr[3], (LinearLayout) objArr[1], (RecyclerView) objArr[4]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) objArr[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.topPanel, 1);
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.ok, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
}
