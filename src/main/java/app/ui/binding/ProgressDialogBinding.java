/*
 * Binds a progress dialog layout to its ProgressCardBinding base. The constructor gathers 11 views
 * through an id table and passes nine of them, cast to image, progress and text views. It then
 * binds an included layout at slot 1 if one is present and registers itself on the root. No
 * variables are bound, so executeBindings only clears the dirty flag that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.hd.rectificationlib.R;

public class ProgressDialogBinding extends ProgressCardBinding {

    /**
     * Table entries fill slots 2 through 10. Slot 0 is the root LinearLayout and slot 1 is treated
     * as an included layout below; neither is listed here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(2131297168, 3);
        sViewsWithIds.put(2131297164, 4);
        sViewsWithIds.put(2131297162, 5);
        sViewsWithIds.put(2131298126, 6);
        sViewsWithIds.put(2131297629, 7);
        sViewsWithIds.put(2131298197, 8);
        sViewsWithIds.put(2131298186, 9);
        sViewsWithIds.put(R.id.tv_cancel, 10);
    }


    public long dirtyFlags = -1L;

    public ProgressDialogBinding(DataBindingComponent bindingComponent,
            View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, null, sViewsWithIds));
    }

    private ProgressDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[3], (ProgressBar) bindings[7], (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[2]);
        // 绑定 include 进来的布局
        if (bindings[1] != null) {
            // DataBindingUtil.bind attaches a binding to the included view. The null check skips
            // this step when slot 1 was not filled.
            DataBindingUtil.bind((View) bindings[1]);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to update, so a pass only marks the binding clean, which turns
            // hasPendingBindings false.
            dirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
