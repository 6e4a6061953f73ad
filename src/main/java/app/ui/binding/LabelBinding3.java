/*
 * Binds a layout whose LinearLayout root holds one TextView, and keeps no variables. The
 * constructor asks mapBindings for two slots, passes slot 1 to TextViewBinding2, tags the root
 * with this binding and invalidates, so one rebind is pending until executeBindings clears the
 * flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;

public class LabelBinding3 extends TextViewBinding2 {
    public static final SparseIntArray VIEW_INDICES;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDICES = sparseIntArray;
        // Uses tv_text from the imported R class rather than a raw id, mapping it to slot 1.
        sparseIntArray.put(R.id.tv_text, 1);
    }

    public LabelBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, VIEW_INDICES));
    }

    private LabelBinding3(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (TextView) objArr[1]);
        this.dirtyFlags = -1L;
        ((LinearLayout) objArr[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any call here makes hasPendingBindings return true until the next executeBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
