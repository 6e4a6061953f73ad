/*
 * Binds a web fragment layout: a LinearLayout root holding a top progress bar and a FixedWebView.
 * mapBindings collects the three views, and the private constructor passes the progress bar and
 * web view to ProgressWebBaseBinding, which stores both. The root only has its tag cleared and is
 * not kept. The binding registers itself on the root and marks itself dirty; since nothing is
 * bound, executeBindings only resets dirtyFlags to 0.
 */
package app.binding.base;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.frame.R;
import com.zaltevio.frame.views.FixedWebView;

public class FragmentWebBinding extends ProgressWebBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.top_progress, 1);
        // top_progress goes to slot 1 and webview to slot 2, matching the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.webview, 2);
    }

    public long dirtyFlags = -1L;

    public FragmentWebBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts throw ClassCastException if the views in those slots are of other types.
        super(bindingComponent, root, 0, (ProgressBar) bindings[1], (FixedWebView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag((Object) null);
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
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until the next bind pass.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
