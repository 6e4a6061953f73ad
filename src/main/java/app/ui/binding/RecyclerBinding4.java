/*
 * Concrete binding for a LinearLayout list screen with three text views and a RecyclerView, passed
 * to StatsListBinding; its only binding work is to mark the title view selected on the first bind
 * after each invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;

public class RecyclerBinding4 extends StatsListBinding {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Slot 1 has no entry in this table, although the constructor passes bindings[1] to the
        // superclass.
        VIEW_INDEXES.put(2131296469, 2);
        VIEW_INDEXES.put(R.id.recyclerView, 3);
        VIEW_INDEXES.put(2131296586, 4);
    }

    public RecyclerBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_INDEXES));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 is set only by invalidateAll, which the constructor calls, so this runs on the
        // first bind: flags 1 gives 1 & 1 = 1 and the title is selected, while a later pass with
        // flags 0 skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            View view = this.titleView;
            if (view != null) {
                // A TextView scrolls marquee-ellipsized text only while it is selected.
                view.setSelected(true);
            }
        }
    }

    private RecyclerBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[3]);
        this.titleView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
}
