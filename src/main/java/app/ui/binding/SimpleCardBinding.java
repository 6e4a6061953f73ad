/*
 * Concrete binding for a card with a ConstraintLayout root and one LinearLayout child. mapBindings
 * places the child in slot 1 of a two-slot array, and the constructor passes it to
 * AbstractSimpleCardBinding. No expressions are bound, so its dirty flag only tracks whether
 * invalidateAll has run since the last executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class SimpleCardBinding extends AbstractSimpleCardBinding {
    public static final SparseIntArray viewIds=new SparseIntArray();
    public long dirtyFlags=-1;
    public SimpleCardBinding(DataBindingComponent component, View root) {
    this(component,root,ViewDataBinding.mapBindings(component,root,2,null,viewIds));
    }
    private SimpleCardBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component,root,0, (LinearLayout) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding,this);
    invalidateAll();
    }
    static {
        // The same id maps to slot 3 in LinearItemBinding; each binding class keeps its own table.
        viewIds.put(2131296419, 1);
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
