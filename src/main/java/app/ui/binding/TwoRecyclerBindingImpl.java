/*
 * Binding for a panel with a title, two lists and four text views that share one click listener.
 * setClickListener stores the listener and sets bit 0x1, and invalidateAll sets 0x2.
 * executeBindings copies and zeroes the flags under the lock, then applies the listener to the
 * four text views when either bit is set.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zaltevio.recognize.R;

public class TwoRecyclerBindingImpl extends ListPanelBinding3  {

    /**
     * title is the app R's id. Slots 6 and 7 hold the two recyclers.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.rvBefore, 6);
        sViewsWithIds.put(R.id.rvAfter, 7);
    }
    public long mDirtyFlags = -1L;

    public TwoRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private TwoRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The recyclers are passed crosswise, slot 7 (rvAfter) before slot 6 (rvBefore). The
        // superclass's parameter order, not the slot numbers, decides which field gets which list.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener Listener) {
        // The listener is stored before bit 0x1 is raised, so the rebind that follows reads it;
        // property-change callbacks then get field id 1.
        this.clickListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = clickListener;
        // Example: a fresh binding holds 0x2, so the first pass sets the four listeners, to null
        // if setClickListener was never called. Calling setClickListener(l) later leaves 0x1 and
        // repeats the step with l.
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstLabel.setOnClickListener(listener);
            this.secondLabel.setOnClickListener(listener);
            this.primaryText.setOnClickListener(listener);
            this.secondaryText.setOnClickListener(listener);
        }
    }

    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
