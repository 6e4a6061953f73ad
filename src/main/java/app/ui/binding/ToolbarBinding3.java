/*
 * Concrete binding for a LinearLayout built on BaseFormBinding's text-view-first constructor.
 * mapBindings fills a twelve-slot array from the eleven-entry id table, with the root at slot 0.
 * The constructor reorders slots 10, 11, 9, 8, 6, 7, 5, 1, 2, 4 and 3 into that constructor's
 * argument order. No expressions are bound, so dirtyFlags only tracks whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class ToolbarBinding3 extends BaseFormBinding {
    public static final SparseIntArray viewIds=new SparseIntArray();
    /**
     * Starts at -1; invalidateAll in the constructor sets it to 1.
     */
    public long dirtyFlags=-1;
    public ToolbarBinding3(DataBindingComponent component, View root) {
    this(component,root,ViewDataBinding.mapBindings(component,root,12,null,viewIds));
    }
    private ToolbarBinding3(DataBindingComponent component, View root, Object[] bindings) {
    // Each cast must match the view type at that slot in the layout, or construction fails with a
    // ClassCastException.
    super(component,root,0, (TextView) bindings[10], (ImageButton) bindings[11], (ImageView) bindings[9], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[6], (LinearLayout) bindings[7], (LinearLayout) bindings[5], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding,this);
    invalidateAll();
    }
    static {
        viewIds.put(2131298137, 1);
        viewIds.put(2131298154, 2);
        viewIds.put(2131298209, 3);
        viewIds.put(2131298162, 4);
        viewIds.put(2131297419, 5);
        viewIds.put(2131297130, 6);
        viewIds.put(2131297337, 7);
        viewIds.put(2131297071, 8);
        viewIds.put(2131296531, 9);
        viewIds.put(2131296422, 10);
        viewIds.put(2131296439, 11);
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
