/*
 * Concrete binding for a ConstraintLayout holding an image view and a watermark view. mapBindings
 * fills a three-slot array with the root at 0, and slot 1 goes to AbstractWatermarkBinding as the
 * image and slot 2 as the watermark view. No expressions are bound, so executeBindings only clears
 * dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.WaterMarkView;

import org.pytorch.R;

public class WatermarkBinding3 extends AbstractWatermarkBinding {
    public static final SparseIntArray viewIds=new SparseIntArray();
    public long dirtyFlags=-1L;
    public WatermarkBinding3(DataBindingComponent component, View root) {
        this(component,root,ViewDataBinding.mapBindings(component,root,3,null,viewIds));
    }
    private WatermarkBinding3(DataBindingComponent component, View root, Object[] bindings) {
        super(component,root,0, (ImageView) bindings[1], (WaterMarkView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The tag key is qualified with the data binding library's R because the R imported in
        // this file belongs to a different library.
        root.setTag(androidx.databinding.library.R.id.dataBinding,this);
        invalidateAll();
    }
    static {
        viewIds.put(R.id.image, 1);
        viewIds.put(2131297452, 2);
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
