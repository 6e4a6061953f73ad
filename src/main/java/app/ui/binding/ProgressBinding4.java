/*
 * Binds a two-slot layout, a root FrameLayout holding one ProgressBar, with no binding
 * expressions. The constructor resolves both views, hands the ProgressBar to ProgressBindingBase
 * and tags the root with this binding; the dirty flags only track invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;

public class ProgressBinding4 extends ProgressBindingBase {

    /**
     * Bit 1 alone; read and written under this object's monitor.
     */
    public long mDirtyFlags;

    public static final SparseIntArray sViewsWithIds;

    public ProgressBinding4(DataBindingComponent bindingComponent, View view) {
        // sViewsWithIds places the progress id in slot 1; slot 0 is the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No views depend on data, so clearing the flags completes a pass.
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

    private ProgressBinding4(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (ProgressBar) objArr[1]);
        // invalidateAll replaces this with 1 at the end of construction.
        this.mDirtyFlags = -1L;
        ((FrameLayout) objArr[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.progress, 1);
    }
}
