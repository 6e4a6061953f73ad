/*
 * Binds a picked-item cell. The constructor finds container, item_image and delete_button by id,
 * passes them to ItemActionBinding, tags the root and marks itself dirty for one rebind pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/** Binding of layout album_vm_check: the views found by id (sViewsWithIds), slot 0 is the root. */
public class ImageCheckBinding extends ItemActionBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zaltevio.album.R.id.container, 1);
        sViewsWithIds.put(com.zaltevio.album.R.id.item_image, 2);
        sViewsWithIds.put(com.zaltevio.album.R.id.delete_button, 3);
    }

    public long mDirtyFlags = -1L;

    public ImageCheckBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root goes in slot 0 and the three mapped ids go in slots 1 to 3, in the
        // order sViewsWithIds gives them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ImageCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]);
        ((FrameLayout) bindings[0]).setTag(null);
        // The keyed tag lets later lookups on this root return this binding rather than creating
        // another one.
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

    /**
     * Nothing is bound to a view here; the call only clears the pending flag.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
