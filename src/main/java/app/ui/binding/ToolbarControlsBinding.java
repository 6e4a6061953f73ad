/*
 * Binds a toolbar layout. mapBindings fills nine slots: the root at 0 and the eight ids in
 * sViewsWithIds at 1 to 8. The private constructor casts the slots and passes them to
 * ToolbarBinding in that class's parameter order. The layout has no binding expressions, so
 * mDirtyFlags is only a pending-rebind marker, set by invalidateAll and cleared by
 * executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;

public class ToolbarControlsBinding extends ToolbarBinding
{
    public ToolbarControlsBinding(final DataBindingComponent _bindingComponent,
            final View _root)
    {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 9, null, sViewsWithIds));
    }
    // bindings: the layout's views, indexed as in sViewsWithIds
    private ToolbarControlsBinding(final DataBindingComponent _bindingComponent,
            final View _root, final Object[] bindings)
    {
        // By slot, the superclass order is 8, 7, 2, 3, 1, 4, 6, 5: the view with id menu comes
        // first, and the one with id toolbar fifth. Each cast type must match the view in the
        // layout, or construction throws a ClassCastException.
        super(_bindingComponent, _root, 0, (AppCompatImageButton) bindings[8], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[2],
            (LinearLayout) bindings[3], (LinearLayout) bindings[1], (AppCompatTextView) bindings[4],
            (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.backView, 2);
        sViewsWithIds.put(2131297348, 3);
        sViewsWithIds.put(R.id.haederOptions, 4);
        sViewsWithIds.put(R.id.topRight, 5);
        sViewsWithIds.put(R.id.topLeft, 6);
        sViewsWithIds.put(R.id.leftCorner, 7);
        sViewsWithIds.put(R.id.menu, 8);
    }

}
