/*
 * Locates the views of a list layout and hands them to the parent's fields; with no data
 * expressions, rebinding only clears the dirty flag. Its id table mixes numeric ids with constants
 * from the imported R class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.rectificationlib.R;

public class ListBindingImpl extends ListBinding4 {

    public static final SparseIntArray sViewsWithIdsMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIdsMap.put(2131297437, 1);
        // Slots 2 and 3 come from the imported R class's ids, while slots 1 and 4 are numeric ids.
        sViewsWithIdsMap.put(R.id.tv_title, 2);
        sViewsWithIdsMap.put(R.id.recyclerView, 3);
        sViewsWithIdsMap.put(2131296586, 4);
    }
    public ListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIdsMap));
    }
    private ListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is passed as the title view and slot 2, the one mapped from tv_title, is passed
        // as the footer argument that the parent does not keep, so titleView ends up holding the
        // view for the last id in the table.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
        );
        ((FrameLayout) bindings[0]).setTag(null);
        // Written with the full package because the imported R already names another class's id
        // constants.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets flag 1 and schedules a rebind that only clears it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
