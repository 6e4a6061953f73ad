/*
 * Builds the video tip dialog's binding from an inflated root. mapBindings fills a six-slot array
 * from the id table, and the private constructor casts those slots and hands them to
 * VideoBindingBase. The flag methods then drive the data-binding rebind cycle; nothing is bound,
 * so executeBindings only clears the flag that invalidateAll set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.zaltevio.recognize.R;
import com.zaltevio.recognize.ui.view.NoControlVideo;

/**
 * Binding of layout dialog_video_tip (the video tip dialog): title, cover, subtitle, time and the video, found by id;
 * slot 0 is the root.
 */
public class DialogVideoTipBinding extends VideoBindingBase {
    /**
     * Maps each view id to its slot. The slots run 1..5, so with the root in slot 0 the array
     * needs 6 entries.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.cover_view, 2);
        sViewsWithIds.put(R.id.subtitle_view, 3);
        sViewsWithIds.put(R.id.time_view, 4);
        sViewsWithIds.put(R.id.video_view, 5);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x1. Every
     * later access happens under the binding's lock.
     */
    public long mDirtyFlags = -1L;

    public DialogVideoTipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogVideoTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3],
            (TextView) bindings[4], (NoControlVideo) bindings[5]);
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

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
