/*
 * Binds a two-slot layout, a root ConstraintLayout and one RecyclerView, with no binding
 * expressions. The constructor resolves the views, passes the RecyclerView to RecyclerBindingBase
 * and tags the root; the dirty flags only mark invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.RecyclerBindingBase;

import com.hd.rectificationlib.R;

public class RecyclerBinding6 extends RecyclerBindingBase {

    /**
     * Bit 1 only; read and written under this object's monitor.
     */
    public long mDirtyFlags;

    public static final SparseIntArray sViewsWithIds;

    public RecyclerBinding6(DataBindingComponent bindingComponent, View view) {
        // sViewsWithIds puts recyclerView in slot 1; slot 0 is the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; after it, hasPendingBindings returns false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private RecyclerBinding6(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (RecyclerView) objArr[1]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Stores this binding on the root under the dataBinding key, so a later lookup from the
        // view returns it.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.recyclerView, 1);
    }
}
