/*
 * Concrete data binding for a FrameLayout root with a ClearEditTextView, four TextViews and one
 * plain View, all found by id and passed to ClearInputBinding. No variables are bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;
import com.zaltevio.frame.views.ClearEditTextView;

public class SearchBarBinding extends ClearInputBinding {
    public static final SparseIntArray sIdsMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        sIdsMap.put(2131298101, 1);
        sIdsMap.put(2131298289, 2);
        sIdsMap.put(2131296800, 3);
        sIdsMap.put(2131298393, 4);
        // This one id comes from com.hd.rectificationlib's R class, while the other five are
        // numeric; together they fill slots 1 to 6.
        sIdsMap.put(R.id.tv_cancel, 5);
        sIdsMap.put(2131298242, 6);
    }

    public SearchBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sIdsMap));
    }

    private SearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Constructor order differs from slot order, taking slots 3, 5, 1, 6, 2 and 4; slot 4 is
        // cast only to View.
        super(bindingComponent, root, 0, (ClearEditTextView) bindings[3], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[2], (View) bindings[4]);
        this.dirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        // The data-binding tag key is named in full because the imported R is the library's, not
        // data binding's.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
