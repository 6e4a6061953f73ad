/*
 * Binding for a LinearLayout holding three SwitchCompat views, a LinearLayout and a TextView, with
 * no bound variables. All five child views are found by id into slots 1 to 5 and passed to the
 * parent constructor. The bind pass only clears the flag that invalidateAll sets to 1, so no
 * switch state is set from here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SwitchBinding extends SwitchesBinding {
    public static final SparseIntArray viewIndexMap;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIndexMap = sparseintarray;
        sparseintarray.put(2131297945, 1);
        sparseintarray.put(2131297944, 2);
        sparseintarray.put(2131296478, 3);
        sparseintarray.put(2131298127, 4);
        sparseintarray.put(2131297947, 5);
    }
    public long dirtyFlags = -1;
    public SwitchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexMap));
    }

    private SwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slots in the order 3, 2, 1, 5, 4, so its parameter order differs
        // from the order the ids were put into viewIndexMap.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (SwitchCompat) bindings[2],
                (SwitchCompat) bindings[1], (SwitchCompat) bindings[5], (TextView) bindings[4]);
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
