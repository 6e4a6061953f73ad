/*
 * Binds a card layout's views into CardActionBinding and applies a click listener to the title
 * view. A static id table and the layout fill a seven-slot array, and its entries go to the
 * superclass constructor. setClickListener and invalidateAll set bits in the flag word and request
 * a rebind. executeBindings later reads and clears those bits, then applies the listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

public class CardImageBinding extends CardActionBinding {
    /**
     * Maps layout view ids to slots 2 through 6 of the bindings array; slots 0 and 1, the card and
     * the title, are not in this table.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(2131296753, 2);
        sViewIds.put(2131298022, 3);
        sViewIds.put(2131296755, 4);
        sViewIds.put(2131297569, 5);
        sViewIds.put(2131296690, 6);
    }

    /**
     * Bit 0x1 marks a new click listener and bit 0x2 marks a full invalidation; the constructor's
     * invalidateAll replaces the starting -1 with 0x2.
     */
    public long dirtyFlags = -1L;

    public CardImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIds));
    }
    private CardImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (TextView) bindings[1]
            , (CardView) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.title.setTag(null);
        this.demoCardView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking the flags and clearing them under one lock keeps any bit set during this pass
            // for the next pass.
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;

        // Either bit reapplies the listener: after setClickListener on a fresh binding the flags
        // are 0x3, and 0x3 & 0x3 is nonzero; with flags of 0 the title keeps its current listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.title.setOnClickListener(clickListener);
        }
    }
}
