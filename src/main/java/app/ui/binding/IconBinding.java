/*
 * Binds a two-slot layout, a FrameLayout root and one image view, with no variables. Construction
 * maps the views, hands the image view to ViewBaseBinding, tags the root with this binding and
 * requests a first rebind, after which executeBindings just clears the pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.base.ViewBaseBinding;

public class IconBinding extends ViewBaseBinding {
    public static final SparseIntArray VIEW_INDICES;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDICES = sparseIntArray;
        // Sends the view with this id to slot 1; the root takes slot 0.
        sparseIntArray.put(2131297260, 1);
    }

    public IconBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, VIEW_INDICES));
    }

    private IconBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (AppCompatImageView) objArr[1]);
        // Overwritten by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        ((FrameLayout) objArr[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
