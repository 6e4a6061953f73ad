/*
 * Concrete binding for a page layout rooted at a RelativeLayout, holding a frame, an image button,
 * a LinearLayout, a RecyclerView and two text views. The constructor maps the tree once and passes
 * the views to RecyclerPageBinding. Since there are no variables to apply, the binding otherwise
 * keeps only a dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.rectificationlib.R;

public class ListBinding3 extends RecyclerPageBinding {

    /**
     * Maps six child ids to slots 1 to 6; slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray =
                new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131296855, 1);
        sViewsWithIds.put(2131297170, 2);
        sViewsWithIds.put(2131297408, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(2131298210, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    public long dirtyFlags = -1L;

    public ListBinding3(DataBindingComponent bindingComponent, View view) {
        // Seven slots: the root plus the six ids in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private ListBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass takes the RecyclerView from slot 6 before the two text views, and slot 5
        // before slot 4, so the argument order does not follow the slot order.
        super(bindingComponent, view, 0, (FrameLayout) bindings[1], (ImageButton) bindings[2], (LinearLayout) bindings[3],
                (RecyclerView) bindings[6], (TextView) bindings[5], (TextView) bindings[4]);
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
