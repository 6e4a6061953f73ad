/*
 * Binds an album row. The five id views are found in one pass and handed to CommonViewBinding in a
 * fixed order, and a single dirty bit tracks whether a rebind is still pending.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/** Binding of layout album_vm: the views found by id (sViewsWithIds), slot 0 is the root. */
public class AlbumItemBinding extends CommonViewBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns; the slot numbers fix
     * the order of the casts in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zaltevio.album.R.id.image_view, 1);
        sViewsWithIds.put(com.zaltevio.album.R.id.text_layout, 2);
        sViewsWithIds.put(com.zaltevio.album.R.id.subtitle_text, 3);
        sViewsWithIds.put(com.zaltevio.album.R.id.title_text, 4);
        sViewsWithIds.put(com.zaltevio.album.R.id.leading_image, 5);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x1.
     */
    public long mDirtyFlags = -1L;

    public AlbumItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private AlbumItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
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
     * Clears the pending bit under the same lock that hasPendingBindings reads; no view property
     * is set here.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
