/*
 * Binds a small level-indicator layout: mapBindings collects three slots, the root at 0 and the
 * two ids from sViewsWithIds. The private constructor passes the LevelView and the TextView on to
 * LevelBinding. The layout has no binding expressions, so mDirtyFlags is only a pending-rebind
 * marker that invalidateAll sets to 1 and executeBindings clears to 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravotra.mesurecore.view.LevelView;
import com.hd.rectificationlib.R;

public class LevelIndicatorBinding extends LevelBinding
{
    public LevelIndicatorBinding(final DataBindingComponent _bindingComponent,
            final View _root)
    {
        // Size 3 is slot 0 for the root plus slots 1 and 2 from sViewsWithIds; it must exceed the
        // highest mapped index.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, null, sViewsWithIds));
    }
    // bindings: the layout's views, indexed as in sViewsWithIds
    private LevelIndicatorBinding(final DataBindingComponent _bindingComponent,
            final View _root, final Object[] bindings)
    {
        super(_bindingComponent, _root, 0, (LevelView) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    /**
     * Any nonzero value means a rebind is pending. The field starts at -1, and the constructor's
     * invalidateAll then sets it to 1.
     */
    public long mDirtyFlags = -1L;
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    public final static SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.probeIndicator, 1);
        sViewsWithIds.put(R.id.indicatorPrecent, 2);
    }

}
