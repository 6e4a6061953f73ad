/*
 * Binds the list footer shown while more items load: a RelativeLayout root containing a progress
 * bar and a text view. mapBindings collects the three views, and the private constructor passes
 * the text view and progress bar to ProgressBaseBinding, which keeps the progress bar as mainView.
 * The root only has its tag cleared and is not stored. The binding then registers itself on the
 * root and schedules a bind pass that, with no variables, just clears dirtyFlags.
 */
package app.binding.base;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.frame.R;

public class FooterLoadingBinding extends ProgressBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.progressBar, 1);
        // progressBar goes to slot 1 and loading_tv to slot 2; the constructor reads them by these
        // indices, so the two places must stay in step.
        sViewsWithIds.put(R.id.loading_tv, 2);
    }

    public long dirtyFlags = -1L;

    public FooterLoadingBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0 and the two id-mapped views at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FooterLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ProgressBar static type selects the ProgressBar overload, so mainView becomes the
        // progress bar.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ProgressBar) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        // Lets data binding lookups on the root return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing bound, resetting the flag is all a bind pass does.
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
        requestRebind();
    }
}
