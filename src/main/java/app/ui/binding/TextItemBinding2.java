/*
 * Binds a layout whose RelativeLayout root holds one AppCompatTextView, with no variables. The
 * constructor asks mapBindings for two slots, hands slot 1 to TextItemBinding, tags the root with
 * this binding and invalidates, so one rebind is pending until executeBindings clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;

public class TextItemBinding2 extends TextItemBinding {
    public static final SparseIntArray VIEW_INDICES;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDICES = sparseIntArray;
        // tv_text from the imported R class is the only mapped id, placed in slot 1.
        sparseIntArray.put(R.id.tv_text, 1);
    }

    public TextItemBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, VIEW_INDICES));
    }

    private TextItemBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (AppCompatTextView) objArr[1]);
        this.dirtyFlags = -1L;
        ((RelativeLayout) objArr[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With no variables there is nothing to apply; zeroing the flag is the whole bind pass.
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
