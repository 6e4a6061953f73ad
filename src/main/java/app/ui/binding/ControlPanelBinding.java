/*
 * Binds a layout whose one variable is a click listener, which is attached to the left image and
 * the two title texts. Eight views come from viewIdMap and three from binding tags, giving twelve
 * slots with the root. Dirty bit 0x1 marks a new listener and 0x2 a full invalidation.
 * setClickListener and invalidateAll each set their bit and request a rebind. executeBindings
 * takes and clears the flags under the lock, then reattaches the listener when either bit was set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ControlPanelBinding extends HeaderBinding4 {

    public static final SparseIntArray viewIdMap;

    /**
     * Bit 0x1 means the listener changed and bit 0x2 means invalidateAll ran; the constructor
     * overwrites the initial -1.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131297410, 4);
        viewIdMap.put(2131297363, 5);
        viewIdMap.put(2131296484, 6);
        viewIdMap.put(2131297357, 7);
        viewIdMap.put(2131296435, 8);
        viewIdMap.put(2131298380, 9);
        viewIdMap.put(2131296590, 10);
        viewIdMap.put(2131296723, 11);
    }

    public ControlPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: slot 0 is the root, slots 1 to 3 have no entry in viewIdMap and come from
        // the views' binding tags, and slots 4 to 11 come from the map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    private ControlPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatImageButton) bindings[8],
            (AppCompatImageView) bindings[6], (AppCompatImageButton) bindings[10], (FrameLayout) bindings[11],
            (LinearLayout) bindings[7], (LinearLayout) bindings[5], (RelativeLayout) bindings[4],
            (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (Space) bindings[9]);
        // The three views found by tag, and the root, have their tags cleared once they are
        // mapped.
        leftImage.setTag(null);
        LinearLayout rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a setClickListener that arrives
        // during this pass sets its bit again and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Example: after construction the flags are 0x2, and setClickListener makes them 0x3. This
        // pass sees 0x3 & 0x3 != 0 and sets the listener on all three views; a null listener
        // clears theirs.
        if ((dirtyFlags & 0x3L) != 0) {
            this.leftImage.setOnClickListener(clickListener);
            this.titleText.setOnClickListener(clickListener);
            this.subtitleText.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // The listener is stored before the bit is set, so the pass triggered by requestRebind
        // reads the new value.
        this.clickListener = ClickListener;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1 before the rebind is requested.
        notifyPropertyChanged(1);
        this.requestRebind();
    }

}
