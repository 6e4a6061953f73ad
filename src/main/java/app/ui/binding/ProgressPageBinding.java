/*
 * Binds a progress page layout by mapping its view tree into 23 slots and casting slots 1 to 22
 * into the image, progress bar, seek bar, animation and text views that CircleProgressBinding
 * takes, with the RelativeLayout root in slot 0. No values flow into the views. mDirtyFlags only
 * records a pending pass: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * checks it under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.pytorch.R;

public class ProgressPageBinding extends CircleProgressBinding {

    /**
     * Each entry sends a layout id to a fixed slot; the highest slot, 22, plus one gives the 23
     * passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public ProgressPageBinding(DataBindingComponent settings, View view) {
        this(settings, view, ViewDataBinding.mapBindings(settings, view, 23, null, sViewsWithIds));
    }

    private ProgressPageBinding(DataBindingComponent settings, View view, Object[] objects) {
        // Slot order and argument order differ, so each cast must match the class of the view
        // whose id maps to that slot, or construction throws ClassCastException.
        super(settings, view, 0, (AppCompatImageView) objects[13], (android.widget.ImageView) objects[7], (AppCompatImageView) objects[16], (android.widget.LinearLayout) objects[15], (android.widget.ProgressBar) objects[6], (AppCompatImageView) objects[20], (com.zaltevio.recognize.ui.view.CircleSeekBar) objects[18], (android.widget.TextView) objects[9], (AppCompatTextView) objects[21], (AppCompatImageView) objects[10], (android.widget.LinearLayout) objects[8], (android.widget.RelativeLayout) objects[12], (android.widget.ProgressBar) objects[11], (com.airbnb.lottie.LottieAnimationView) objects[19], (AppCompatImageView) objects[2], (android.widget.TextView) objects[3], (AppCompatImageView) objects[5], (android.widget.LinearLayout) objects[4], (android.widget.FrameLayout) objects[1], (android.widget.TextView) objects[14], (AppCompatTextView) objects[22], (android.widget.TextView) objects[17]);
        // All bits dirty while the views are set up; invalidateAll below narrows it to 0x1.
        mDirtyFlags = -1L;
        ((RelativeLayout) objects[0]).setTag(null);
        // The imported R here belongs to another package, so the data binding tag id is named with
        // its full package to tag the root with this binding.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; nothing is written into the views.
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

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297939, 1);
        sViewsWithIds.put(2131297622, 2);
        sViewsWithIds.put(2131297681, 3);
        sViewsWithIds.put(2131297927, 4);
        // This entry and the one for slot 14 take their ids from the imported R class rather than
        // a literal; mapBindings treats them like any other id.
        sViewsWithIds.put(R.id.start, 5);
        sViewsWithIds.put(2131296409, 6);
        sViewsWithIds.put(2131296385, 7);
        sViewsWithIds.put(2131297301, 8);
        sViewsWithIds.put(2131296683, 9);
        sViewsWithIds.put(2131296866, 10);
        sViewsWithIds.put(2131297428, 11);
        sViewsWithIds.put(2131297309, 12);
        sViewsWithIds.put(2131296384, 13);
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(2131296390, 15);
        sViewsWithIds.put(2131296389, 16);
        sViewsWithIds.put(2131298368, 17);
        sViewsWithIds.put(2131296657, 18);
        sViewsWithIds.put(2131297437, 19);
        sViewsWithIds.put(2131296536, 20);
        sViewsWithIds.put(2131296728, 21);
        sViewsWithIds.put(2131298048, 22);
    }

}
