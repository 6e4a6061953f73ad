/*
 * Binds a form layout whose eight child views are all found by id, so no view carries a binding
 * expression. The constructor maps nine slots and hands slots 1 to 8 to EditTextListBinding in the
 * order that constructor expects. It then clears the tag on the outer LinearLayout, registers
 * itself on the root and schedules a rebind that only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FormPanelBinding extends EditTextListBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297359, 1);
        sViewsWithIds.put(2131296811, 2);
        sViewsWithIds.put(2131296435, 3);
        sViewsWithIds.put(2131297380, 4);
        sViewsWithIds.put(2131298123, 5);
        sViewsWithIds.put(2131297783, 6);
        sViewsWithIds.put(2131297391, 7);
        sViewsWithIds.put(2131297788, 8);
    }

    /**
     * Starts at -1 and is overwritten with 0x1 by the invalidateAll call at the end of the
     * constructor, before any rebind can run.
     */
    public long mDirtyFlags = -1;

    public FormPanelBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: slot 0 for the outer layout plus the eight ids listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FormPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (EditText) bindings[2], (LinearLayout) bindings[1],
                (LinearLayout) bindings[4], (LinearLayout) bindings[7], (RecyclerView) bindings[6],
                (RecyclerView) bindings[8], (TextView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
