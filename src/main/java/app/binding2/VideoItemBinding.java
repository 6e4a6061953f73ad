/*
 * Binds the video preview page and applies its click listener to imageView. Two dirty bits drive
 * the work: invalidateAll sets 0x2 and setClickListener adds 0x1. executeBindings takes a snapshot
 * of the flags, clears them, and sets the stored listener when either bit is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import cn.jzvd.JzvdStd;

/** Binding of layout fragment_video_preview: the views found by id (sViewsWithIds), slot 0 is the root. */
public class VideoItemBinding extends VideoBindingBase {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zaltevio.album.R.id.video_player, 1);
        sViewsWithIds.put(com.zaltevio.album.R.id.top_bar, 2);
        sViewsWithIds.put(com.zaltevio.album.R.id.image_view, 3);
        sViewsWithIds.put(com.zaltevio.album.R.id.title_text, 4);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows the value to 0x2 before
     * any binding runs.
     */
    public long mDirtyFlags = -1L;

    public VideoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private VideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (JzvdStd) bindings[1]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // The field is written before the bit is set, so the pass that sees the bit reads the new
        // listener.
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing in one locked step means a setClickListener that arrives mid-pass
        // sets a fresh bit and gets another pass. For example, the flags are 0x2 after
        // construction and 0x3 after setClickListener; this pass reads 0x3, leaves 0 and applies
        // the listener.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        // Bit 1: the listener changed; bit 2: everything.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageView.setOnClickListener(clickListener);
        }
    }
}
