/*
 * Concrete binding for a small layout whose root is a RelativeLayout holding one
 * AppCompatTextView. The constructor finds the text view through a one-entry id table, passes it
 * to TextBaseBinding and tags the root so the binding can be recovered from the view. The dirty
 * flag only marks a pending rebind, and that rebind updates nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class TitleBinding3 extends TextBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The text view's id maps to slot 1 because slot 0 holds the root.
        sViewsWithIds.put(2131298142, 1);
    }

    public long mDirtyFlags = -1L;

    public TitleBinding3(DataBindingComponent component, View root) {
        // Two slots are requested: index 0 is the root and index 1 is the text view mapped from
        // the id table.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, sViewsWithIds));
    }

    private TitleBinding3(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0, (AppCompatTextView) views[1]);
        ((RelativeLayout) views[0]).setTag(null);
        // Storing this binding under the dataBinding tag key lets lookups from the root view
        // return it.
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and requests the first rebind, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
