/*
 * Concrete binding for a layout holding two AppCompatImageViews under a LinearLayout root. It has
 * no binding expressions, so executeBindings only clears dirtyFlags. mapBindings fills a
 * three-slot array with the root in slot 0, and the constructor hands slot 2 and then slot 1 to
 * IconPairBinding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class IconPairBinding2 extends IconPairBinding {
    /**
     * Keyed by view id; each value is the slot that view takes in the array mapBindings returns.
     */
    public static final SparseIntArray viewIds=new SparseIntArray();
    public long dirtyFlags=-1L;

    public IconPairBinding2(DataBindingComponent component, View root) {
        this(component,root,ViewDataBinding.mapBindings(component,root,3,null,viewIds));
    }
    private IconPairBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component,root,0, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }
    static {
        viewIds.put(2131297209, 1);
        viewIds.put(2131297180, 2);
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
