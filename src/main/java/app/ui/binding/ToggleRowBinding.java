/*
 * Binds a row layout with a back button, an icon, a checkbox, text views and other views, and
 * routes one click listener to six of them. setClickListener stores the listener, marks bit 0
 * dirty and requests a rebind, while invalidateAll marks bit 1. executeBindings takes and clears
 * the flags under the lock, then attaches the stored listener to each of the six views when either
 * bit is set. Slots 7 to 10 come from the id table; slots 1 to 6 have no entry there and are the
 * views whose tags the constructor clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class ToggleRowBinding extends ClickableBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 7 to 10 come from this table; the others hold bound views and the root.
        sViewsWithIds.put(2131296639, 7);
        sViewsWithIds.put(2131298315, 8);
        sViewsWithIds.put(2131297563, 9);
        sViewsWithIds.put(2131297562, 10);
    }

    public long mDirtyFlags = -1L;

    public ToggleRowBinding(DataBindingComponent component, View root) {
        // Eleven slots: index 0 is the root and indices 1 to 10 are the child views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, null, sViewsWithIds));
    }

    private ToggleRowBinding(DataBindingComponent component, View root, Object[] views) {
        // The index-to-type pairs must follow ClickableBaseBinding's constructor order; views[7]
        // is the checkbox and views[8] is a text view, and a type mismatch makes the cast throw
        // ClassCastException.
        super(component, root, 0, (AppCompatImageButton) views[1], (AppCompatImageView) views[6], (RelativeLayout) views[2], (AppCompatCheckBox) views[7], (LinearLayout) views[3], (AppCompatImageView) views[10], (AppCompatImageView) views[9], (TextView) views[5], (TextView) views[4], (TextView) views[8]);
        // The resolved views no longer need their layout tags, so the tags are cleared on the six
        // bound views and on the root.
        this.backButton.setTag(null);
        this.iconView.setTag(null);
        this.container.setTag(null);
        this.buttonRow.setTag(null);
        ((RelativeLayout) views[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Storing this binding under the dataBinding tag key lets it be found again from the root
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed inside the lock, so a setClickListener call during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once into a local variable so all six views get the same listener even if the field
        // changes during the pass.
        View.OnClickListener clickListener = this.clickListener;
        // bit 0: click listener changed, bit 1: everything invalidated
        if ((dirtyFlags & 3L) != 0) {
            this.backButton.setOnClickListener(clickListener);
            this.iconView.setOnClickListener(clickListener);
            this.container.setOnClickListener(clickListener);
            this.buttonRow.setOnClickListener(clickListener);
            this.titleText.setOnClickListener(clickListener);
            this.subtitleText.setOnClickListener(clickListener);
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
            // Setting 2 makes the mask of 3 in executeBindings match (2 & 3 = 2), so the first
            // pass attaches the current listener, possibly null, to all six views.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // The field is written before the flag is raised, so the next pass reads the new listener;
        // passing null removes the listener from all six views on that pass.
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies observers of property id 1 before scheduling the rebind; starting from 0 the
        // flags become 1, and 1 & 3 = 1 makes the next pass reattach the listener.
        notifyPropertyChanged(1);
        requestRebind();
    }
}
