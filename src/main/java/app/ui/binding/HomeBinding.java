/*
 * Binds a ConstraintLayout screen of twenty view slots and puts one shared click listener on eight
 * of them. setClickListener stores the listener and sets bit 1, invalidateAll sets bit 2, and both
 * request a rebind. executeBindings takes and clears the flags under the lock, then pushes the
 * current listener to the eight views when either bit is set. The constructor casts each slot into
 * BasePanelBinding's fields, clears layout tags and starts the first bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.trans.R;
import com.zaltevio.recognize.ui.view.CustomToggleButton;

public class HomeBinding extends BasePanelBinding {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEXES.put(2131296681, 9);
        VIEW_INDEXES.put(2131298033, 10);
        VIEW_INDEXES.put(2131297772, 11);
        VIEW_INDEXES.put(2131298455, 12);
        VIEW_INDEXES.put(2131296850, 13);
        VIEW_INDEXES.put(2131297217, 14);
        VIEW_INDEXES.put(R.id.container, 15);
        VIEW_INDEXES.put(2131296853, 16);
        VIEW_INDEXES.put(2131297237, 17);
        VIEW_INDEXES.put(2131296491, 18);
        VIEW_INDEXES.put(2131298454, 19);
    }

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, VIEW_INDEXES));
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // OR keeps any flag already set, such as bit 2 from a pending invalidateAll, so both
            // reasons to rebind survive until executeBindings.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 instead of OR-ing it in, which also drops a pending bit 1; executeBindings
            // reacts to either bit the same way, so the listener is still applied.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy then clear under the lock, so a change made while the views are being updated
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;
        // Mask 3 covers both bits: after setClickListener alone the flags are 1, after
        // invalidateAll they are 2, after both they are 3, and each gives a non-zero result, so
        // the listener, null if never set, goes to all eight views.
        if ((dirtyFlags & 3) != 0) {
            this.topPanel.setOnClickListener(clickListener);
            this.bottomPanel.setOnClickListener(clickListener);
            this.buttonPanel.setOnClickListener(clickListener);
            this.footerPanel.setOnClickListener(clickListener);
            this.rightFrame.setOnClickListener(clickListener);
            this.iconCenter.setOnClickListener(clickListener);
            this.iconRight.setOnClickListener(clickListener);
            this.titleText.setOnClickListener(clickListener);
        }
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[18], (LinearLayout) bindings[5], (LinearLayout) bindings[8],
                (LinearLayout) bindings[7], (LinearLayout) bindings[6], (ConstraintLayout) bindings[9],
                (FrameLayout) bindings[15], (FrameLayout) bindings[13], (FrameLayout) bindings[16],
                (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4],
                (ImageView) bindings[14], (AppCompatImageView) bindings[17], (CardView) bindings[11],
                (CustomToggleButton) bindings[10], (TextView) bindings[2], (View) bindings[19],
                (FrameLayout) bindings[12]);
        this.topPanel.setTag(null);
        this.bottomPanel.setTag(null);
        this.buttonPanel.setTag(null);
        this.footerPanel.setTag(null);
        this.rightFrame.setTag(null);
        this.iconCenter.setTag(null);
        this.iconRight.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
}
