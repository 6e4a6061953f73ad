/*
 * Attaches one click listener to three image views. setClickListener stores the listener and
 * raises dirty bit 0x1, invalidateAll raises 0x2, and each then requests a rebind. executeBindings
 * takes and clears the flags under the lock, and if either bit is set it puts the same listener on
 * all three images.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IconRowBinding extends ThreeImageBinding {

    public long mDirtyFlags = -1;

    public IconRowBinding(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so all four slots are found through binding tags; slot 0 is the
        // outer FrameLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private IconRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[3]);
        this.iconFirst.setTag(null);
        this.iconSecond.setTag(null);
        this.iconThird.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a setClickListener call made during
        // the view work below marks a new rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListenerListener = mClickListener;

        // Example: after setClickListener alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // the listener is applied even when it is null, which removes the earlier one.
        if ((dirtyFlags & 0x3) != 0) {
            this.iconFirst.setOnClickListener(clickListenerListener);
            this.iconSecond.setOnClickListener(clickListenerListener);
            this.iconThird.setOnClickListener(clickListenerListener);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        {
            notifyPropertyChanged(1);
        }
        requestRebind();
    }
}
