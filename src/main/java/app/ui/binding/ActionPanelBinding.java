/*
 * Binds an inflated layout to one shared click listener. The public constructor collects the views
 * under a root, and the private one hands them to the parent type and registers itself on the
 * root. setClickListener stores the listener, sets a bit in dirtyFlags and asks for a rebind.
 * executeBindings later takes and clears dirtyFlags under the lock and, if either known bit is
 * set, puts the current listener on six text views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActionPanelBinding extends ListenerBinding {
    /**
     * Maps view ids to slots in the bindings array; the two ids land at slots 7 and 8, which the
     * private constructor passes to the parent as its last two views.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(2131298168, 7);
        viewIdIndexes.put(2131298387, 8);
    }

    // bit 0: clickListener changed, bit 1: everything invalidated
    public long dirtyFlags = -1L;

    public ActionPanelBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // 9 is the size of the bindings array, one slot for each mapped view from 0 to 8.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, null, viewIdIndexes));
    }

    // bindings holds the views found under root, at the indexes given in viewIdIndexes
    private ActionPanelBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[6],
                (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[7],
                (LinearLayout) bindings[8]);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.noteView.setTag(null);
        this.hintView.setTag(null);
        this.labelView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        // Storing this binding under the dataBinding tag lets it be looked up later from the root
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final View.OnClickListener showListener = mListener;

        // Mask 0x3 matches either bit; e.g. after setClickListener alone the flags are 0x1, 0x1 &
        // 0x3 = 1, so all six views get the new listener, even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setOnClickListener(showListener);
            this.subtitleView.setOnClickListener(showListener);
            this.valueView.setOnClickListener(showListener);
            this.noteView.setOnClickListener(showListener);
            this.hintView.setOnClickListener(showListener);
            this.labelView.setOnClickListener(showListener);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

}
