/*
 * Binds a list screen layout to its ListHeaderBinding base. It passes a TextView, a LinearLayout,
 * a RelativeLayout and a RecyclerView found through a four-entry id table, then clears the root
 * tag and registers itself on the root. With no bound variables, the flag cycle only tracks
 * whether invalidateAll has requested a pass that has not run yet.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.rectificationlib.R;

public class RecyclerListBinding extends ListHeaderBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131297348, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(2131297355, 3);
        sViewsWithIds.put(2131296421, 4);
    }


    public long dirtyFlags = -1L;

    public RecyclerListBinding(DataBindingComponent bindingComponent,
            View view) {
        // Five slots: the root at 0 plus the four table entries at 1 to 4. For example, the
        // R.id.recyclerView view lands in slot 2 and is cast to RecyclerView.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private RecyclerListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[4], (LinearLayout) bindings[1],
                (RelativeLayout) bindings[3], (RecyclerView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
