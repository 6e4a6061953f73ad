/*
 * Binding for a scrolling layout whose five tagged views share one click handler. Slots 6 to 15
 * come from the id table, and slots 1 to 5 come from the views' own binding tags. setClickHandler
 * sets bit 0x1, invalidateAll sets 0x2, and executeBindings applies the current handler to all
 * five views whenever either bit was set.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.hd.rectificationlib.R;

public class PuzzleScrollBindingImpl extends PuzzleScrollBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297751, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(org.pytorch.R.id.scrollView, 8);
        sViewsWithIds.put(2131297635, 9);
        sViewsWithIds.put(2131296405, 10);
        sViewsWithIds.put(2131297335, 11);
        sViewsWithIds.put(2131297161, 12);
        sViewsWithIds.put(2131298070, 13);
        sViewsWithIds.put(2131297288, 14);
        sViewsWithIds.put(2131298269, 15);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports pending work until the constructor narrows it
     * to 0x2.
     */
    public long mDirtyFlags = -1L;

    public PuzzleScrollBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private PuzzleScrollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (com.zaltevio.recognize.ui.view.PuzzleLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.zaltevio.recognize.ui.view.CustomScrollView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            );
        // The root and the five views that receive the click handler are the ones carrying binding
        // tags, and those tags are cleared once their slots are filled.
        this.pictureView.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.subtitleView.setTag(null);
        this.topDivider.setTag(null);
        this.middleDivider.setTag(null);
        this.bottomDivider.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Marks all state dirty. 0x2 is the non-handler flag, and it falls inside the 0x3 mask tested
     * in executeBindings.
     */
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
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        // The field is written before the flag is set, so any executeBindings that sees bit 0x1
        // reads the new handler.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property-change callbacks are notified with field id 2 before the rebind is queued; the
        // views themselves change only when executeBindings runs.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock. A setClickHandler that lands while
            // the views are being updated therefore sets a fresh bit and triggers another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        // Example: after the constructor the flags are 0x2, and 0x2 & 0x3 is nonzero, so the views
        // get the current handler, which is null if none was set. A later setClickHandler(h)
        // leaves 0x1, and the same branch runs again.
        if ((dirtyFlags & 0x3L) != 0) {
            this.pictureView.setOnClickListener(clickHandler);
            this.subtitleView.setOnClickListener(clickHandler);
            this.topDivider.setOnClickListener(clickHandler);
            this.middleDivider.setOnClickListener(clickHandler);
            this.bottomDivider.setOnClickListener(clickHandler);
        }
    }

    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
