package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_water_loaction, which the main DataBinderMapperImpl names. No screen in the code reads a view of it, so it
 * binds the root alone (one slot), as FrameContainerBinding does.
 */
public class FragmentWaterLoactionBinding extends ViewDataBinding {
    public long mDirtyFlags = -1L;

    public FragmentWaterLoactionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        ((View) mapBindings(bindingComponent, root, 1, null, null)[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
