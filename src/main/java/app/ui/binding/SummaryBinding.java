/*
 * Concrete binding for a FrameLayout holding four text views. mapBindings fills a five-slot array
 * with the root at 0, and the constructor passes slots 2, 4, 3 and 1 to FourTextBinding in that
 * order. No expressions are bound: invalidateAll sets dirtyFlags to 1 and requests a rebind,
 * executeBindings resets it to 0, and hasPendingBindings reports a nonzero value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class SummaryBinding extends FourTextBinding {
    public static final SparseIntArray viewIds=new SparseIntArray();
    /**
     * Starts at -1; the constructor's invalidateAll sets it to 1 before any rebind runs.
     */
    public long dirtyFlags=-1;
    public SummaryBinding(DataBindingComponent component, View root) {
        this(component,root,ViewDataBinding.mapBindings(component,root,5,null,viewIds));
    }
    private SummaryBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component,root,0, (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }
    static {
        viewIds.put(2131298168, 1);
        viewIds.put(2131296435, 2);
        viewIds.put(2131296551, 3);
        viewIds.put(2131296461, 4);
    }
    @Override
    public void executeBindings() {
        synchronized (this){
            dirtyFlags=0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            if(dirtyFlags!=0){
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    synchronized (this){
        dirtyFlags=1;
    }
    requestRebind();
    }
}
