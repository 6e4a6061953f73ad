/*
 * Binds a crop screen's three views: the root ConstraintLayout, a SmartCropImageView and a
 * ContentLoadingProgressBar. The two views found by id go to CropProgressBinding's constructor,
 * while the root is only untagged and registered. No expressions are bound, so executeBindings
 * just clears the dirty flags that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.zaltevio.recognize.ui.view.SmartCropImageView;

public class CropPageBinding2 extends CropProgressBinding {
    public static final SparseIntArray sViewIdIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewIdIndex.put(2131296726, 1);
        sViewIdIndex.put(2131297429, 2);
    }

    public CropPageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewIdIndex));
    }

    private CropPageBinding2(DataBindingComponent bindingComponent, View view, Object[] arr) {
        // Slots 1 and 2 come from the id table above. Slot 0 is the root, which this class does
        // not keep in a field.
        super(bindingComponent, view, 0,
                (SmartCropImageView) arr[1],
                (ContentLoadingProgressBar) arr[2]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) arr[0];
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning exactly 1 rather than OR-ing means a full refresh replaces any earlier
            // flags. With nothing to bind, hasPendingBindings only checks that the value is
            // non-zero.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
