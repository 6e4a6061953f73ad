/*
 * Binding with no expressions for a card built on a ConstraintLayout root. All twelve child views
 * come from the id table, and the root itself, slot 0, is passed to ProfileCardBinding along with
 * them. The only runtime logic is the dirty-flag cycle: invalidateAll sets 0x1, hasPendingBindings
 * reports it, and executeBindings zeroes it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class RoundRectBindingImpl extends ProfileCardBinding  {

    /**
     * Twelve ids fill slots 1 to 12 and leave slot 0 for the root, so mapBindings is called with
     * thirteen slots. Adding a view means a new id, a larger count and a matching constructor
     * argument.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296734, 1);
        sViewsWithIds.put(2131297217, 2);
        sViewsWithIds.put(2131298168, 3);
        sViewsWithIds.put(2131298169, 4);
        sViewsWithIds.put(2131298249, 5);
        sViewsWithIds.put(2131297770, 6);
        sViewsWithIds.put(2131298099, 7);
        sViewsWithIds.put(2131297771, 8);
        sViewsWithIds.put(2131298113, 9);
        sViewsWithIds.put(2131296508, 10);
        sViewsWithIds.put(2131296437, 11);
        sViewsWithIds.put(2131298379, 12);
    }
    public long mDirtyFlags = -1L;

    public RoundRectBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private RoundRectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ProfileCardBinding's parameter order, which jumps between slots, for
        // example 11, 10, 1 and then the root at 0. The two RoundRectView slots, 6 and 8, sit
        // among plain text and image views.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[6]
            , (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[12]
            );
        this.actionView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
