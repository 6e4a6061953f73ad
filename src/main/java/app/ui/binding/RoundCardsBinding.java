/*
 * Binds a FrameLayout holding three RoundRectViews. mapBindings fills four slots, the root at 0
 * and the three mapped ids at 1 to 3. The private constructor passes the three views on to
 * RoundRectBinding. The layout has no binding expressions, so mDirtyFlags only records whether a
 * rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class RoundCardsBinding extends RoundRectBinding
{
    public RoundCardsBinding(final DataBindingComponent _bindingComponent,
            final View _root)
    {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, sViewsWithIds));
    }
    // bindings: the layout's views, indexed as in sViewsWithIds
    private RoundCardsBinding(final DataBindingComponent _bindingComponent,
            final View _root, final Object[] bindings)
    {
        // The superclass receives slots in the order 1, 3, 2. The view with id roundView03 is
        // therefore its second argument and roundView02 its third. Reordering sViewsWithIds or
        // this call changes which view each superclass field holds.
        super(_bindingComponent, _root, 0, (RoundRectView) bindings[1], (RoundRectView) bindings[3], (RoundRectView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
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
        sViewsWithIds.put(R.id.roundView01, 1);
        sViewsWithIds.put(R.id.roundView02, 2);
        sViewsWithIds.put(R.id.roundView03, 3);
    }

}
