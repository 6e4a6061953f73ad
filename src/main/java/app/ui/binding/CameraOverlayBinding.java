/*
 * Binds the camera overlay layout and sends clicks from ten of its views to one shared
 * View.OnClickListener. The public constructor maps the view tree into a thirty-slot array. The
 * private constructor passes most of those views to the CameraPreviewBinding constructor, keeps
 * slot 10 itself, registers the binding on the root and marks it fully dirty. setClickListener and
 * invalidateAll set bits in dirtyFlags and request a rebind, and executeBindings later reads and
 * clears those bits under the lock and reapplies the listener when either bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.zaltevio.recognize.ui.view.GridLineView;
import com.zaltevio.recognize.ui.view.MaskRectView;

import org.pytorch.R;

public class CameraOverlayBinding extends CameraPreviewBinding {

    /**
     * Id-to-slot table for the views found by id, which fill slots 11 to 29. Slots 0 to 10 are
     * filled from binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296668, 11);
        sViewsWithIds.put(2131296627, 12);
        sViewsWithIds.put(2131298401, 13);
        sViewsWithIds.put(2131297453, 14);
        sViewsWithIds.put(2131297224, 15);
        sViewsWithIds.put(2131298290, 16);
        sViewsWithIds.put(2131296877, 17);
        sViewsWithIds.put(2131297407, 18);
        sViewsWithIds.put(2131297410, 19);
        sViewsWithIds.put(2131297219, 20);
        sViewsWithIds.put(2131298111, 21);
        sViewsWithIds.put(2131298217, 22);
        sViewsWithIds.put(2131298383, 23);
        sViewsWithIds.put(R.id.bottom, 24);
        sViewsWithIds.put(2131297910, 25);
        sViewsWithIds.put(2131297064, 26);
        sViewsWithIds.put(2131298140, 27);
        sViewsWithIds.put(2131298172, 28);
        sViewsWithIds.put(2131296491, 29);
    }

    public long dirtyFlags = -1L;
    /**
     * Holds the slot 10 view, kept here because the superclass constructor takes no argument for
     * it.
     */
    public final AppCompatTextView tv_capture_count;

    public CameraOverlayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private CameraOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[24], (LinearLayout) bindings[7],
                (LinearLayout) bindings[9], (AppCompatImageButton) bindings[6], (AppCompatImageView) bindings[4],
                (CardView) bindings[2], (CardView) bindings[3], (View) bindings[29],
                (AppCompatImageView) bindings[5], (ConstraintLayout) bindings[8], (FrameLayout) bindings[12],
                (ConstraintLayout) bindings[11], (CardView) bindings[1], (GridLineView) bindings[17],
                (ShapeableImageView) bindings[26], (AppCompatImageView) bindings[20],
                (AppCompatImageView) bindings[15], (LinearLayout) bindings[18], (LinearLayout) bindings[19],
                (MaskRectView) bindings[14], (ConstraintLayout) bindings[0], (Space) bindings[25],
                (TextView) bindings[21], (AppCompatTextView) bindings[27], (TextView) bindings[28],
                (TextView) bindings[22], (TextView) bindings[16], (View) bindings[23],
                (RelativeLayout) bindings[13]);

        // Clears the binding tags on the eleven views found by tag (slots 0 to 10), so their tags
        // are left null after mapping.
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        this.backButton.setTag(null);
        this.topIcon.setTag(null);
        this.cardA.setTag(null);
        this.cardB.setTag(null);
        this.flashIcon.setTag(null);
        this.frameLayout.setTag(null);
        this.cardC.setTag(null);
        this.tv_capture_count = (AppCompatTextView) bindings[10];
        this.tv_capture_count.setTag(null);
        this.bottomLayout.setTag(null);

        // Lets code find this binding from the root view through the dataBinding tag key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // The listener is stored before the flag is set, so the pass this schedules sees the new
        // value. Bit 0 marks only the listener as changed.
        this.mClickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Notifies any property callbacks registered on this binding, using field id 1.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 means a full rebind. Plain assignment also drops bit 0, which loses nothing
            // because the executeBindings test accepts either bit.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step. A setClickListener that runs during the
        // pass therefore sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The listener is read once, so all ten views receive the same one even if it changes
        // during the pass.
        View.OnClickListener listener = mClickListener;

        // bit 0: listener changed, bit 1: full rebind
        if ((dirtyFlags & 3) != 0) {
            // Example: after only setClickListener the flags are 1, and 1 & 3 = 1; after
            // invalidateAll they are 2, and 2 & 3 = 2. Either way every listed view gets the
            // current listener, which may be null.
            this.leftPanel.setOnClickListener(listener);
            this.rightPanel.setOnClickListener(listener);
            this.backButton.setOnClickListener(listener);
            this.topIcon.setOnClickListener(listener);
            this.cardA.setOnClickListener(listener);
            this.cardB.setOnClickListener(listener);
            this.flashIcon.setOnClickListener(listener);
            this.frameLayout.setOnClickListener(listener);
            this.cardC.setOnClickListener(listener);
            this.tv_capture_count.setOnClickListener(listener);
        }
    }
}
