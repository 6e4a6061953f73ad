/*
 * Wires a toolbar-and-list layout, a LinearLayout root with two image buttons, an image view and a
 * RecyclerView, into ToolbarRecyclerBinding. No values are bound, and executeBindings only takes
 * and clears the dirty flags under the lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.rectificationlib.R;

public class RecyclerBindingImpl2 extends ToolbarRecyclerBinding {
    public static final SparseIntArray VIEW_IDS;
    /**
     * -1 keeps hasPendingBindings true until the first executeBindings.
     */
    public long mDirtyFlags = -1;

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit this binding sets.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public RecyclerBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, the two buttons at 1 and 2 found by their binding tags, and
        // slots 3 and 4 from VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private RecyclerBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageButton) bindings[1], (AppCompatImageButton) bindings[2], (AppCompatImageView) bindings[3], (RecyclerView) bindings[4]);
        // The buttons' tags only served mapBindings and are cleared now that the fields hold the
        // views.
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // The data binding library's R is spelled out because the imported R comes from another
        // module and supplies the RecyclerView id below.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // View ids mapped to their binding slots
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(2131297217, 3);
        sparseIntArray.put(R.id.recyclerView, 4);
    }
}
