/*
 * Binds a loading dialog layout whose RelativeLayout root holds a Lottie animation view, and
 * exposes both views through LottieBaseBinding. The public constructor has mapBindings collect the
 * views into a two-slot array. The private constructor hands them to the base class, registers the
 * binding on the root and marks it dirty. The layout has no bound variables, so a bind pass only
 * clears dirtyFlags, the one field the three overridden methods share under the object's lock.
 */
package app.binding.base;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zaltevio.frame.R;

public class DialogLoadingBinding extends LottieBaseBinding {
    /**
     * Maps the animation view's id to slot 1 of the array that mapBindings fills; slot 0 is the
     * root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.lv_loading, 1);
    }

    /**
     * The initial -1 (every bit set) already counts as pending; invalidateAll in the constructor
     * then sets it to 1, and executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    public DialogLoadingBinding(DataBindingComponent bindingComponent, View root) {
        // Size 2 covers the root in slot 0 plus the one id-mapped view in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DialogLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[1], (RelativeLayout) bindings[0]);
        this.rootLayout.setTag((Object) null);
        // Storing this binding under the dataBinding tag lets data binding lookups on the root
        // view return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole bind pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The scheduling call is made after the lock on this object has been released.
        requestRebind();
    }
}
