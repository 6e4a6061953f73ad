/*
 * Binds a result screen layout and sends clicks from thirteen of its views to one shared
 * View.OnClickListener. The public constructor maps the view tree into a thirty-two-slot array,
 * and the private one passes all slots except 0 to the ScanOverlayBinding constructor, then
 * registers the binding and marks it fully dirty. setClickListener sets bit 0 and invalidateAll
 * sets bit 1, and both request a rebind. executeBindings takes and clears the flags under the lock
 * and reattaches the listener when either bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.zaltevio.recognize.ui.view.AutoTextView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class ResultDetailBinding extends ScanOverlayBinding {

    /**
     * Id-to-slot table for the views found by id, which fill slots 14 to 31. Slots 0 to 13 are
     * filled from binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297398, 14);
        sViewsWithIds.put(2131298327, 15);
        sViewsWithIds.put(2131297748, 16);
        sViewsWithIds.put(2131298293, 17);
        sViewsWithIds.put(2131298098, 18);
        sViewsWithIds.put(2131297396, 19);
        sViewsWithIds.put(2131298304, 20);
        sViewsWithIds.put(2131297125, 21);
        sViewsWithIds.put(2131298329, 22);
        sViewsWithIds.put(2131298355, 23);
        sViewsWithIds.put(2131297133, 24);
        sViewsWithIds.put(2131298331, 25);
        sViewsWithIds.put(2131297734, 26);
        sViewsWithIds.put(2131297113, 27);
        sViewsWithIds.put(2131298311, 28);
        sViewsWithIds.put(2131298418, 29);
        sViewsWithIds.put(2131297112, 30);
        sViewsWithIds.put(2131298310, 31);
    }

    /**
     * -1 sets every bit, until the constructor's invalidateAll replaces the value with 2.
     */
    public long dirtyFlags = -1L;

    public ResultDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ResultDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every cast must match the view's type at that slot in the layout, or construction throws
        // ClassCastException. Slot 0, the root, is the only slot not passed.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[30],
                (AppCompatImageView) bindings[27], (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[21], (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[24], (LinearLayout) bindings[19], (LinearLayout) bindings[14],
                (AutoTextView) bindings[1], (RelativeLayout) bindings[26], (RelativeLayout) bindings[12],
                (RelativeLayout) bindings[11], (RoundRectView) bindings[10], (RelativeLayout) bindings[16],
                (RelativeLayout) bindings[6], (RelativeLayout) bindings[7], (TextView) bindings[18],
                (TextView) bindings[13], (TextView) bindings[17], (TextView) bindings[20], (TextView) bindings[9],
                (TextView) bindings[31], (TextView) bindings[28], (TextView) bindings[15], (TextView) bindings[22],
                (TextView) bindings[25], (View) bindings[23], (View) bindings[29]);

        // Clears the binding tags on the fourteen views found by tag, which are slots 0 to 13,
        // including the root.
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.cameraButton.setTag(null);
        this.albumButton.setTag(null);
        this.flashButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.resultText.setTag(null);
        this.scanPanel.setTag(null);
        this.framePanel.setTag(null);
        this.roundCard.setTag(null);
        this.hintPanel.setTag(null);
        this.controlPanel.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);

        // Lets code find this binding from the root view through the dataBinding tag key.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // The listener is stored before the flag is set, so the pass this schedules reads the new
        // value.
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
            // Assignment replaces bit 0 as well, which loses nothing because bit 1 alone passes
            // the test in executeBindings.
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
        // Copies and clears the flags in one locked step. A listener change during the pass sets a
        // new bit and triggers another pass rather than being dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The listener is read once so all thirteen views get the same one.
        View.OnClickListener listener = mClickListener;

        // bit 0: listener changed, bit 1: full rebind
        if ((dirtyFlags & 3) != 0) {
            // Example: flags of 1 give 1 & 3 = 1 and flags of 2 give 2 & 3 = 2, so either bit
            // reattaches the listener, which may be null.
            this.backButton.setOnClickListener(listener);
            this.closeButton.setOnClickListener(listener);
            this.cameraButton.setOnClickListener(listener);
            this.albumButton.setOnClickListener(listener);
            this.flashButton.setOnClickListener(listener);
            this.resultText.setOnClickListener(listener);
            this.scanPanel.setOnClickListener(listener);
            this.framePanel.setOnClickListener(listener);
            this.roundCard.setOnClickListener(listener);
            this.hintPanel.setOnClickListener(listener);
            this.controlPanel.setOnClickListener(listener);
            this.subtitleText.setOnClickListener(listener);
            this.countText.setOnClickListener(listener);
        }
    }
}
