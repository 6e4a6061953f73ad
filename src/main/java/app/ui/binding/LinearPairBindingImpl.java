/*
 * Concrete binding with no expressions that pulls a text view and two LinearLayouts out of a
 * FrameLayout root and hands them to TitleBarBinding3. After construction its only work is the
 * dirty-flag cycle, which empties on the first executeBindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LinearPairBindingImpl extends TitleBarBinding3  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296560, 1);
        sViewsWithIds.put(2131296563, 2);
        sViewsWithIds.put(2131296435, 3);
    }
    public long mDirtyFlags = -1L;

    public LinearPairBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LinearPairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's order, not slot order: slot 3, the TextView, goes
        // first, then slots 1 and 2, the two LinearLayouts. The id mapped to slot 3 is also mapped
        // in LottieBindingImpl and RadioGroupBindingImpl, each time to a TextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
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
