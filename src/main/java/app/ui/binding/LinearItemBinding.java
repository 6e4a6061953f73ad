/*
 * Concrete binding for a LinearLayout item with an image and two text views. The four-slot array
 * from mapBindings has the root at 0, and slots 3, 1 and 2 go to AbstractLinearItemBinding in that
 * order. No expressions are bound: invalidateAll sets dirtyFlags to 1 and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class LinearItemBinding extends AbstractLinearItemBinding {
    public static final SparseIntArray viewIds=new SparseIntArray();
    public long dirtyFlags=-1L;
    public LinearItemBinding(DataBindingComponent component, View root) {
        this(component,root,ViewDataBinding.mapBindings(component,root,4,null,viewIds));
    }
    private LinearItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component,root,0, (TextView) bindings[3], (AppCompatImageView) bindings[1], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the library's dataBinding tag key, after the
        // root's own tag has been cleared.
        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }
    static {
        viewIds.put(2131297054, 1);
        viewIds.put(2131298301, 2);
        viewIds.put(2131296419, 3);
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
