/*
 * Binds a scan result layout with a ConstraintLayout root and routes clicks from twelve of its
 * views to one shared View.OnClickListener. The constructor resolves 23 views, passes them to
 * ScanResultBinding and clears their binding tags. setClickListener sets dirty bit 0 and
 * invalidateAll sets bit 1, and both request a rebind. executeBindings then takes and clears the
 * flags under the lock and, if either bit is set, attaches the current listener to all twelve
 * views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.bravotra.scancounter.view.CountImageView;
import com.zaltevio.recognize.ui.view.CustomToggleButton;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class ScanResultBinding2 extends ScanResultBinding {
    /**
     * Maps layout view ids to slots 13 to 22 of the mapBindings array; slots 1 to 12 hold views
     * found by their binding tags, and slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(2131296681, 13);
        viewIdMap.put(2131298033, 14);
        viewIdMap.put(2131296850, 15);
        viewIdMap.put(2131297772, 16);
        viewIdMap.put(2131298206, 17);
        viewIdMap.put(2131297193, 18);
        viewIdMap.put(2131296853, 19);
        viewIdMap.put(2131297237, 20);
        viewIdMap.put(2131297277, 21);
        viewIdMap.put(2131297331, 22);
    }

    public ScanResultBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, viewIdMap));
    }

    private ScanResultBinding2(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0,
                (LinearLayout) views[8], (LinearLayout) views[6], (TextView) views[12],
                (LinearLayout) views[5], (LinearLayout) views[7], (LinearLayout) views[10],
                (LinearLayout) views[9], (ConstraintLayout) views[13], (FrameLayout) views[15],
                (FrameLayout) views[19], (AppCompatImageView) views[1], (CountImageView) views[18],
                (AppCompatImageView) views[3], (AppCompatImageView) views[4], (AppCompatImageView) views[20],
                (ImageView) views[21], (RoundRectView) views[22], (RoundRectView) views[16],
                (CustomToggleButton) views[14], (AppCompatTextView) views[17], (TextView) views[2],
                (RelativeLayout) views[11]);
        // Resets the tags that marked these views for binding, now that each is held in a field.
        layoutTop.setTag(null);
        layoutBottom.setTag(null);
        titleText.setTag(null);
        btnCopy.setTag(null);
        btnShare.setTag(null);
        layoutSettings.setTag(null);
        btnSave.setTag(null);
        iconFirst.setTag(null);
        iconSecond.setTag(null);
        iconThird.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        detailText.setTag(null);
        layoutRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            // Clearing under the lock means a setClickListener call during the pass below sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = 0L;
        }
        View.OnClickListener listener = mClickListener;
        // bit 0: listener changed, bit 1: full invalidation
        if ((dirty & 3) != 0) {
            // Example: after construction dirty is 2, and 2 & 3 = 2, so every view gets
            // mClickListener; a later setClickListener makes dirty 1, and 1 & 3 = 1 repeats this
            // with the new listener.
            layoutTop.setOnClickListener(listener);
            layoutBottom.setOnClickListener(listener);
            titleText.setOnClickListener(listener);
            btnCopy.setOnClickListener(listener);
            btnShare.setOnClickListener(listener);
            layoutSettings.setOnClickListener(listener);
            btnSave.setOnClickListener(listener);
            iconFirst.setOnClickListener(listener);
            iconSecond.setOnClickListener(listener);
            iconThird.setOnClickListener(listener);
            detailText.setOnClickListener(listener);
            layoutRoot.setOnClickListener(listener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full invalidation; executeBindings treats it the same as a listener
            // change.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // OR keeps a pending invalidation bit; for example, state 2 becomes 3.
            dirtyFlags |= 1L;
        }
        // Notifies observers of property id 1 before scheduling the rebind.
        notifyPropertyChanged(1);
        requestRebind();
    }
}
