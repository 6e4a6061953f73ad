/*
 * Binds a control panel whose five buttons share one click listener. The views are located with
 * mapBindings. setClickListener stores the listener, sets bit 0 and requests a rebind.
 * executeBindings later pushes that listener onto the back, play, next, prev and close buttons.
 * invalidateAll sets bit 1 instead, so a full rebind re-applies the same listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.viewpager2.widget.ViewPager2;

public class ControlPanelBindingImpl extends PlayerControlsBinding {

    /**
     * Slots 6 to 11 are filled from the ids in this table; slots 1 to 5 are not listed, so the
     * five buttons are found through their binding tags, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIdsMap = new SparseIntArray();
    // bit 0: click listener changed, bit 1: full rebind requested
    public long dirtyFlags = -1L;

    static {
        sViewsWithIdsMap.put(2131298414, 6);
        sViewsWithIdsMap.put(2131298172, 7);
        sViewsWithIdsMap.put(2131297697, 8);
        sViewsWithIdsMap.put(2131297662, 9);
        sViewsWithIdsMap.put(R.id.mode_erase, 10);
        sViewsWithIdsMap.put(2131297834, 11);
    }

    public ControlPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots cover the root, the five tagged buttons and the six id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIdsMap));
    }
    private ControlPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[5]
            , (ImageButton) bindings[2]
            , (RadioButton) bindings[10]
            , (RadioButton) bindings[9]
            , (RadioGroup) bindings[8]
            , (SeekBar) bindings[11]
            , (TextView) bindings[7]
            , (ViewPager2) bindings[6]
        );
        // The buttons were matched through the tags they carried; those tags are cleared once the
        // views are captured.
        this.backButton.setTag(null);
        this.playButton.setTag(null);
        this.nextButton.setTag(null);
        this.prevButton.setTag(null);
        this.closeButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called last, after every field is set, so the first executeBindings finds all five
        // buttons in place.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with bit 1 alone; executeBindings treats either bit
                // the same way, so the current listener is still applied.
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        // The field is written before the dirty bit is set, so a rebind that sees the bit also
        // reads the new listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property-change observers before the rebind is scheduled.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a change arriving during
            // this pass sets a fresh bit and gets its own rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        // Mask 0x3 covers both bits: after invalidateAll the flags are 2, and 2 & 3 = 2, while
        // after setClickListener bit 0 is set, so either path re-applies the listener. With
        // neither bit set the buttons are left alone, and if no listener was ever set, null is
        // passed to each button.
        if ((dirtyFlags & 0x3L) != 0) {
                this.backButton.setOnClickListener(clickListener);
                this.playButton.setOnClickListener(clickListener);
                this.nextButton.setOnClickListener(clickListener);
                this.prevButton.setOnClickListener(clickListener);
                this.closeButton.setOnClickListener(clickListener);
        }
    }
}
