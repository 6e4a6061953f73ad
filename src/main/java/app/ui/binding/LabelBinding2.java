/*
 * Concrete binding for a LinearLayout holding one text view, with no bound variables.
 * invalidateAll sets the flag to 1 and requests a rebind and executeBindings only clears it, so
 * hasPendingBindings is true from construction until the first bind pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LabelBinding2 extends TextBinding2 {
    public static final SparseIntArray viewIndexMap;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIndexMap = sparseintarray;
        sparseintarray.put(2131296493, 1);
    }
    public long dirtyFlags = -1;
    public LabelBinding2(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 holds the root LinearLayout from its binding tag and 1 the text view found
        // by the single id in viewIndexMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIndexMap));
    }

    private LabelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }

        requestRebind();
        
    }

}
