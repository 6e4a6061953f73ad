/*
 * Binds a five-slot layout built around a ProtractorView, with a result text, a clear text and a
 * bottom Space. It has no binding expressions, so the dirty flags only follow invalidateAll and
 * executeBindings just clears them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravotra.mesurecore.view.ProtractorView;

import org.pytorch.R;

public class ProtractorBinding2 extends ProtractorBinding {

    /**
     * Bit 1 only; read and written under this object's monitor.
     */
    public long mDirtyFlags;

    public static final SparseIntArray sViewsWithIds;

    public ProtractorBinding2(DataBindingComponent bindingComponent, View view) {
        // Slot 0 is the root ConstraintLayout; sViewsWithIds supplies slots 1 to 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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

    private ProtractorBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The superclass takes Space, clear, ProtractorView and result text, which are slots 4, 3,
        // 1 and 2. Each cast must match the inflated view type.
        super(bindingComponent, view, 0, (Space) objArr[4], (TextView) objArr[3], (ProtractorView) objArr[1], (TextView) objArr[2]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The imported R here is org.pytorch.R, used only for bottom; the other three ids name
        // com.hd.rectificationlib.R in full.
        sparseIntArray.put(com.hd.rectificationlib.R.id.main, 1);
        sViewsWithIds.put(com.hd.rectificationlib.R.id.tvResult, 2);
        sViewsWithIds.put(com.hd.rectificationlib.R.id.clear, 3);
        sViewsWithIds.put(R.id.bottom, 4);
    }
}
