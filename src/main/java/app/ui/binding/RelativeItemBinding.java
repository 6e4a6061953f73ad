/*
 * Concrete binding for a RelativeLayout row that maps four views by id and hands them to
 * DetailRowBinding; it binds no variables, so executeBindings just clears the pending flag that
 * invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class RelativeItemBinding extends DetailRowBinding {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEXES.put(2131298381, 1);
        VIEW_INDEXES.put(2131298403, 2);
        VIEW_INDEXES.put(2131296494, 3);
        VIEW_INDEXES.put(2131296554, 4);
    }

    public RelativeItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root RelativeLayout at 0 and the four id-mapped views at 1 to 4.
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
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    private RelativeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is slots 3, 4, 1, 2: two TextViews, then a plain View and a
        // LinearLayout; the TextView and LinearLayout casts fail if the layout puts a different
        // view type under that id.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.view.View) bindings[1], (android.widget.LinearLayout) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
