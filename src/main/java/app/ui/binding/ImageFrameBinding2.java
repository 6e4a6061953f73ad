/*
 * Binds a single-image frame layout by mapping the view tree into two slots, with the FrameLayout
 * root in slot 0 and the ImageView the base class takes in slot 1. The binding carries no values.
 * mDirtyFlags only tracks whether a pass is pending, set by invalidateAll and cleared by
 * executeBindings, under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.binding.base.ViewBaseBinding;

public class ImageFrameBinding2 extends ViewBaseBinding {

    /**
     * Holds one id, mapped to slot 1; together with the root in slot 0 this gives the array size
     * 2.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public ImageFrameBinding2(DataBindingComponent settings, View view) {
        this(settings, view, ViewDataBinding.mapBindings(settings, view, 2, null, sViewsWithIds));
    }

    private ImageFrameBinding2(DataBindingComponent settings, View view, Object[] objects) {
        super(settings, view, 0, (android.widget.ImageView) objects[1]);
        // All bits dirty while the views are wired; invalidateAll then leaves just 0x1.
        mDirtyFlags = -1L;
        ((FrameLayout) objects[0]).setTag(null);
        // Lets the data binding library find this binding again from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is copied into the views; clearing the flags is what ends the pending pass.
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

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297278, 1);
    }

}
