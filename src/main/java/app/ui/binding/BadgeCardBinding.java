/*
 * Binds a layout with an ImageView and a TextView that carry no binding expressions. The
 * constructor locates the views, registers itself on the root and schedules one rebind;
 * executeBindings then only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BadgeCardBinding extends ImageTextViewBinding {

    /**
     * Keys are view ids and values are slots in the array that mapBindings returns; slot 0 is kept
     * for the outer ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297216, 1);
        sViewsWithIds.put(2131298168, 2);
    }

    public long mDirtyFlags = -1;

    public BadgeCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private BadgeCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the single dirty bit, so hasPendingBindings reports true until the first
        // executeBindings runs.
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
