/*
 * Binds a layout holding a RecyclerView so one click listener is shared by four views: two images,
 * a LinearLayout and a TextView. Construction maps seven views, five tagged and two by ID, hands
 * six of them to the parent and requests a pass. setClickListener stores the listener and raises
 * bit 0, and executeBindings applies the listener when bit 0 or bit 1 is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerListBinding2 extends RecyclerPanelBinding2 {
    /**
     * Slot 5 (a RelativeLayout) and slot 6 (the RecyclerView) come from IDs; slots 0 to 4 come
     * from binding tags, with the root LinearLayout at 0.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();

        viewIdToIndex.put(com.zaltevio.recognize.R.id.recycler_layout, 5);
        viewIdToIndex.put(com.hd.rectificationlib.R.id.recyclerView, 6);
    }

    public long dirtyFlags = -1L;

    public RecyclerListBinding2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, viewIdToIndex));
    }

    private RecyclerListBinding2(DataBindingComponent component, View view, Object[] bindingObjects) {
        super(component, view, 0, (AppCompatImageView) bindingObjects[1],
                (LinearLayout) bindingObjects[4], (AppCompatImageView) bindingObjects[2],
                (RecyclerView) bindingObjects[6], (RelativeLayout) bindingObjects[5],
                (TextView) bindingObjects[3]);
        // The RecyclerView and its RelativeLayout container carry no binding tag, so they are
        // neither cleared here nor given the listener.
        iconImage.setTag(null);
        headerLayout.setTag(null);
        arrowImage.setTag(null);
        ((LinearLayout) bindingObjects[0]).setTag(null);
        emptyText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        View.OnClickListener listener;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        listener = clickListener;

        // Example: the first pass after construction sees dirty 2 and 2 & 3 = 2, so all four views
        // get whatever clickListener holds at that moment, possibly null.
        if ((dirty & 3L) != 0L) {
            iconImage.setOnClickListener(listener);
            headerLayout.setOnClickListener(listener);
            arrowImage.setOnClickListener(listener);
            emptyText.setOnClickListener(listener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        super.notifyPropertyChanged(1);
        // requestRebind only schedules a pass, so several listener changes in a row are applied
        // once, using the last listener stored.
        requestRebind();
    }
}
