/*
 * Binds the list footer shown on error: a RelativeLayout root containing a text view. mapBindings
 * fills a two-slot array, and the private constructor passes the text view and the root to
 * ProgressBaseBinding, which keeps only the root as mainView. The constructor then registers the
 * binding on the root view and marks it dirty. With no bound variables, executeBindings only
 * clears dirtyFlags, the flag the three overridden methods share under the object's lock.
 */
package app.binding.base;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.frame.R;

public class FooterErrorBinding extends ProgressBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // loading_text is placed in slot 1; slot 0 holds the root.
        sparseIntArray.put(R.id.loading_text, 1);
    }

    /**
     * Starts nonzero so the binding reads as pending; invalidateAll in the constructor then sets
     * it to 1.
     */
    public long dirtyFlags = -1L;

    public FooterErrorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FooterErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fifth argument is a RelativeLayout, so the RelativeLayout overload runs and mainView
        // holds the root, not the text view.
        super(bindingComponent, root, 0, (TextView) bindings[1], (RelativeLayout) bindings[0]);
        ((RelativeLayout) this.mainView).setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first bind pass; hasPendingBindings returns true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, whether the initial -1 or 1, counts as pending.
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
        requestRebind();
    }
}
