/*
 * Builds the size-list binding for pop_camara_size_list. The title, subtitle and list views are
 * mapped by id into slots 1..3 and passed to RecyclerListBinding6 in that order. The flag methods
 * keep the rebind cycle with nothing bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.zaltevio.recognize.R;

/**
 * Binding of layout pop_camara_size_list (the core inflates it as view_filter_setting): the views found by id, slot 0 is the root.
 */
public class PopCamaraSizeListBinding extends RecyclerListBinding6 {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.subtitle_text, 2);
        sViewsWithIds.put(R.id.list_view, 3);
    }

    public long mDirtyFlags = -1L;

    public PopCamaraSizeListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PopCamaraSizeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose id is missing from the layout leaves its slot null, and that null goes to
        // the base as it is.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // This runs outside the lock, so scheduling the pass does not hold the binding's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
