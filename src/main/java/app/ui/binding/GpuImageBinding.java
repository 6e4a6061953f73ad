/*
 * Binds a constraint layout whose only mapped child is a GPUImageView and passes it to
 * ViewBaseBinding. The constructor fills a two-slot array and clears the root's tag. It then
 * stores this binding on the root view under the dataBinding key, so the binding can be found from
 * that view. There are no variables, so executeBindings just clears the single dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding.base.ViewBaseBinding;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import org.pytorch.R;

public class GpuImageBinding extends ViewBaseBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.image, 1);
    }

    public long dirtyFlags = -1L;

    public GpuImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewIds));
    }
    private GpuImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (GPUImageView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the bit under the same lock that invalidateAll uses keeps hasPendingBindings
        // consistent across threads.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
