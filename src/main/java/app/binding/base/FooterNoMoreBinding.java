/*
 * Binds the footer shown when no more items remain: a RelativeLayout root with one text view. The
 * text view, found through sViewsWithIds in slot 1, becomes ViewBaseBinding's rootView, while the
 * root in slot 0 only has its tag cleared. The constructor registers the binding on the root and
 * marks it dirty. Because nothing is bound, executeBindings just clears dirtyFlags.
 */
package app.binding.base;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.frame.R;

public class FooterNoMoreBinding extends ViewBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.text, 1);
    }

    public long dirtyFlags = -1L;

    public FooterNoMoreBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the text view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FooterNoMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The TextView overload of ViewBaseBinding is chosen, so rootView holds the text view
        // rather than the layout root.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
            // Any nonzero value counts as pending.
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
