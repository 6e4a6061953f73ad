/*
 * Concrete binding for a media player layout: it resolves the layout's views once, casts them to
 * their widget types and hands them to PlayerBindingBase in positional order. A static table maps
 * view ids to slots of the array that mapBindings fills, and slot 0 is the root RelativeLayout.
 * The dirty flag only tracks whether a rebind is pending. executeBindings writes nothing to the
 * views, so no data flows into them after construction.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.pytorch.R;

public class PlayerBinding extends PlayerBindingBase {

    /**
     * Each entry pairs a view id with its index in the views array; the indices run from 1 to 24,
     * which fits the 25 slots requested from mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297939, 1);
        sViewsWithIds.put(2131296537, 2);
        sViewsWithIds.put(2131297691, 3);
        sViewsWithIds.put(2131297690, 4);
        sViewsWithIds.put(2131297622, 5);
        sViewsWithIds.put(2131297681, 6);
        sViewsWithIds.put(2131297927, 7);
        sViewsWithIds.put(R.id.start, 8);
        sViewsWithIds.put(2131296409, 9);
        sViewsWithIds.put(2131296385, 10);
        sViewsWithIds.put(2131297301, 11);
        sViewsWithIds.put(2131296683, 12);
        sViewsWithIds.put(2131296866, 13);
        sViewsWithIds.put(2131297428, 14);
        sViewsWithIds.put(2131297309, 15);
        sViewsWithIds.put(2131296384, 16);
        sViewsWithIds.put(R.id.title, 17);
        sViewsWithIds.put(2131296390, 18);
        sViewsWithIds.put(2131296389, 19);
        sViewsWithIds.put(2131298368, 20);
        sViewsWithIds.put(2131296536, 21);
        sViewsWithIds.put(2131296410, 22);
        sViewsWithIds.put(2131296728, 23);
        sViewsWithIds.put(2131298048, 24);
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll call replaces it with 1 before
     * any rebind can run.
     */
    public long mDirtyFlags = -1L;

    public PlayerBinding(DataBindingComponent component, View root) {
        // mapBindings walks the root hierarchy once and fills a 25-element array, placing each
        // view whose id appears in sViewsWithIds at its mapped index.
        this(component, root, ViewDataBinding.mapBindings(component, root, 25, null, sViewsWithIds));
    }

    private PlayerBinding(DataBindingComponent component, View root, Object[] views) {
        // Every slot from 1 to 24 is used exactly once, in the order PlayerBindingBase's
        // constructor expects, so changing an index changes which view a field holds; a view of
        // the wrong type makes its cast throw ClassCastException.
        super(component, root, 0, (AppCompatImageView) views[16], (AppCompatImageView) views[10], (AppCompatImageView) views[19], (LinearLayout) views[18], (ProgressBar) views[9], (SeekBar) views[22], (AppCompatImageButton) views[21], (AppCompatImageButton) views[2], (TextView) views[12], (TextView) views[23], (AppCompatImageView) views[13], (LinearLayout) views[11], (RelativeLayout) views[15], (ProgressBar) views[14], (AppCompatImageView) views[5], (TextView) views[6], (TextView) views[4], (LinearLayout) views[3], (AppCompatImageView) views[8], (LinearLayout) views[7], (FrameLayout) views[1], (TextView) views[17], (TextView) views[24], (TextView) views[20], 0);
        ((RelativeLayout) views[0]).setTag(null);
        // Tagging the root with this binding under the dataBinding key lets
        // DataBindingUtil.getBinding find it again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a rebind pass only clears the flag, and
            // hasPendingBindings then returns false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings for later instead of running it now, so the flag
        // stays at 1 until that pass.
        requestRebind();
    }
}
