/*
 * Binds a media cell. Nine views are found by id in one pass and handed to VideoItemBindingBase,
 * and the root is tagged with this binding. A single dirty bit marks a pending rebind, which
 * executeBindings clears without touching any view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/** Binding of layout album_vm_media: the views found by id (sViewsWithIds), slot 0 is the root. */
public class VideoGridBinding extends VideoItemBindingBase {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zaltevio.album.R.id.cover_image, 1);
        sViewsWithIds.put(com.zaltevio.album.R.id.cover_mask, 2);
        sViewsWithIds.put(com.zaltevio.album.R.id.btn_check, 3);
        sViewsWithIds.put(com.zaltevio.album.R.id.check_text, 4);
        sViewsWithIds.put(com.zaltevio.album.R.id.iv_tag_free, 5);
        sViewsWithIds.put(com.zaltevio.album.R.id.bottom_bar, 6);
        sViewsWithIds.put(com.zaltevio.album.R.id.check_icon, 7);
        sViewsWithIds.put(com.zaltevio.album.R.id.time_text, 8);
        sViewsWithIds.put(com.zaltevio.album.R.id.format_text, 9);
    }

    public long mDirtyFlags = -1L;

    public VideoGridBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root goes in slot 0 and the nine ids from sViewsWithIds go in slots 1 to
        // 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private VideoGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types in the layout. cover_mask is cast to a plain View,
        // so that cast accepts any view type.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (View) bindings[2]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly 0x1, replacing the -1 the field started with, so hasPendingBindings
            // stays true until the next executeBindings.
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
        // Resetting under the lock means a concurrent invalidateAll either lands before the reset
        // and is cleared, or lands after it and stays pending.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
