/*
 * Binds a RelativeLayout row with two clickable texts, an image and another text, and applies one
 * click listener to both clickable texts. setClickListener sets bit 1 of pendingFlags and
 * invalidateAll sets bit 2. executeBindings copies the listener to the views when either bit is
 * set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class ClickableItemBinding extends ClickableBinding {

    public static final SparseIntArray viewIdMap =
            new SparseIntArray();

    /**
     * Bit 1 means the listener changed and bit 2 means everything is stale. The value -1 only
     * lasts until the constructor calls invalidateAll.
     */
    public long pendingFlags = -1;

    static {
        viewIdMap.put(2131298324, 3);
        viewIdMap.put(2131297099, 4);
    }

    public ClickableItemBinding(DataBindingComponent component,
                                View root) {
        // Slots 1 and 2 are not in viewIdMap, so they are filled from the layout's binding tags.
        // Slots 3 and 4 come from the id map.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, viewIdMap));
    }

    private ClickableItemBinding(DataBindingComponent component, View root, Object[] map) {
        super(component, root, 0,
                (TextView) map[1],
                (TextView) map[2],
                (AppCompatImageView) map[4],
                (TextView) map[3]);
        // Clears the binding tags that were read while mapping, so the bound views keep no
        // leftover tag.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        ((RelativeLayout) map[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are read and cleared under one lock, so a setter that runs after this
            // point sets a bit again and schedules another pass instead of being lost.
            flags = pendingFlags;
            pendingFlags = 0;
        }
        View.OnClickListener value = this.clickListener;

        // Example: right after construction flags is 2, and 2 & 3 is nonzero, so both texts
        // receive the current listener, which may still be null. After setClickListener, bit 1 is
        // set, which also passes this test.
        if ((flags & 3) != 0) {
            this.firstText.setOnClickListener(value);
            this.secondText.setOnClickListener(value);
        }
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener value) {
        this.clickListener = value;
        synchronized (this) {
            pendingFlags |= 1;
        }
        // Observers are notified of the property change first, and then a pass is scheduled that
        // applies the listener to the views.
        notifyPropertyChanged(1);
        requestRebind();
    }
}
