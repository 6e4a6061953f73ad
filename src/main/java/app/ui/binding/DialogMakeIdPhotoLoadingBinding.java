/*
 * Finds the progress bar and its text by id, hands them to the base class and tags the root with
 * this binding. With no layout variables, rebinding only sets or clears a single dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import com.zaltevio.recognize.R;

/**
 * Binding of layout dialog_make_id_photo_loading (the code inflates it as progress_text and progress_layout2): the views found by id, slot 0 is the root.
 */
public class DialogMakeIdPhotoLoadingBinding extends ProgressTextBindingBase {
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 stays the
        // root, so the slot count passed below is 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.progress_text, 2);
    }

    /**
     * -1 sets every bit, so hasPendingBindings reports true from construction until
     * executeBindings resets the flags to zero.
     */
    public long mDirtyFlags = -1L;

    public DialogMakeIdPhotoLoadingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogMakeIdPhotoLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts read slots 1 and 2, which must match the indexes put in sViewsWithIds, or the
        // views are mixed up or the cast fails.
        super(bindingComponent, root, 0, (ProgressBar) bindings[1], (AppCompatTextView) bindings[2]);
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
