/*
 * Concrete binding with no expressions for a LinearLayout that holds an animation view and a text
 * view. The constructor finds both by id, hands them to LottieBinding, clears the root's binding
 * tag, and registers itself on the root before the first invalidateAll.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LottieBindingImpl extends LottieBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297793, 1);
        sViewsWithIds.put(2131296435, 2);
    }
    public long mDirtyFlags = -1L;

    public LottieBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private LottieBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the TextView from slot 2 before the animation view from slot 1.
        // Keep each slot number paired with its cast as written; casting slot 1 to TextView would
        // fail at run time because it holds the animation view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
