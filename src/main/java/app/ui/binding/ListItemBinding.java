/*
 * Concrete binding for a FrameLayout row that finds four views by id and hands them to
 * TitleOnlyBinding; with no variables to bind, its flag only records whether the first bind is
 * still pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class ListItemBinding extends TitleOnlyBinding {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEXES.put(2131297410, 1);
        VIEW_INDEXES.put(2131297220, 2);
        VIEW_INDEXES.put(2131296522, 3);
        VIEW_INDEXES.put(2131297356, 4);
    }

    public ListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: slot 0 is the root FrameLayout, and slots 1 to 4 come from the ids in
        // VIEW_INDEXES.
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

    private ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow TitleOnlyBinding's order, not slot order (3, 2, 4, 1); changing a slot
        // index here would hand the wrong view to a field or make the cast throw
        // ClassCastException.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[2], (android.widget.LinearLayout) bindings[4], (android.widget.LinearLayout) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
