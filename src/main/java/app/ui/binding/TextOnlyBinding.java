/*
 * Binds a layout with a RelativeLayout root and one text view to its TitleBinding2 base. A single
 * id-table entry puts that view in slot 1, it is passed up as an AppCompatTextView, and the
 * binding registers itself on the root. Only the pending-pass flag is tracked, since nothing is
 * bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

public class TextOnlyBinding extends TitleBinding2 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131298142, 1);
    }


    public long dirtyFlags = -1L;

    public TextOnlyBinding(DataBindingComponent bindingComponent,
            View view) {
        // Two slots: the root at 0 and the one listed view at 1.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private TextOnlyBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatTextView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
