/*
 * Binds a layout made of a single ImageView with no binding expressions. The constructor takes
 * slot 0 from mapBindings as the image, clears its tag, registers itself on the root and schedules
 * one rebind that only resets the dirty flag.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageOnlyBinding extends ImageBinding {

    public long mDirtyFlags = -1;

    public ImageOnlyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (ImageView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // Slot 0 is both the mapped image and the view whose binding tag must be cleared.
        this.imageView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
