/*
 * Binds an image-and-title layout that has no data expressions. It locates three views plus the
 * root and passes them to the parent's fields. It keeps only a one-bit dirty flag, so a rebind
 * does no work on the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class ImageTextBindingImpl extends ImageTextBinding3 {

    public static final SparseIntArray sViewsWithIdsMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // These three ids fill slots 1 to 3; slot 0 is the root layout.
        sViewsWithIdsMap.put(2131297258, 1);
        sViewsWithIdsMap.put(2131297083, 2);
        sViewsWithIdsMap.put(2131298318, 3);
    }

    public ImageTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root and the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIdsMap));
    }
    private ImageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from slot order: slot 2 becomes imgCorners and slot 1 becomes
        // rightImage, so a change to the id table needs a matching check of these casts.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[3]
        );
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets flag 1 and schedules the first rebind, which only clears it again.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // With nothing bound from data, resetting the flag is all a rebind has to do.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
