/*
 * Binds layout layout_image_item_filter: the four views with ids are looked up into slots 1 to 4
 * and handed to FilterItemBinding, while the root LinearLayout sits in slot 0. The layout has no
 * bound variables, so a rebind only clears the dirty flag.
 */
package filterbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import databinding.FilterItemBinding;

/** Binding of layout layout_image_item_filter: the views found by id (sViewsWithIds), slot 0 is the root. */
public class LayoutImageItemFilterBinding extends FilterItemBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zaltevio.recognize.R.id.image_frame, 1);
        sViewsWithIds.put(com.zaltevio.recognize.R.id.imageFilterImageView, 2);
        sViewsWithIds.put(com.zaltevio.recognize.R.id.checkboxImageView, 3);
        sViewsWithIds.put(com.zaltevio.recognize.R.id.nameFilterTextView, 4);
    }

    public long mDirtyFlags = -1L;

    public LayoutImageItemFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root plus the four views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LayoutImageItemFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the data-binding library find it again from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks the one pending rebind. hasPendingBindings reports it until
            // executeBindings resets the flags to 0.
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
