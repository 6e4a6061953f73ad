/*
 * Binds a layout with a FrameLayout root that holds an image button, a TextView, a RelativeLayout
 * and two WheelViews, with no variables or expressions. The public constructor maps six slots by
 * id. The private one hands slots 1 to 5 to the superclass in that class's own order, registers
 * itself on the root and requests a pass. executeBindings only resets the dirty flag that
 * invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public class WheelPickerBinding5 extends WheelPickerBinding4 {

    /**
     * Five ids map to slots 1 to 5, with the two WheelViews in slots 3 and 4.
     */
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131297751, 1);
        viewIdMap.put(2131296439, 2);
        viewIdMap.put(2131298460, 3);
        viewIdMap.put(2131298462, 4);
        viewIdMap.put(2131296590, 5);
    }

    public WheelPickerBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,  ViewDataBinding.mapBindings(bindingComponent,
            root, 6, null, viewIdMap));
    }

    private WheelPickerBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matters: the superclass receives the image button (slot 2), the TextView (slot 5)
        // and the RelativeLayout (slot 1), then the WheelViews from slots 3 and 4.
        super(bindingComponent, root, 0, (AppCompatImageButton) bindings[2], (TextView) bindings[5],
            (RelativeLayout) bindings[1], (WheelView) bindings[3], (WheelView) bindings[4]);
        FrameLayout rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        // Registering the binding on the root before invalidateAll lets
        // DataBindingUtil.getBinding(root) return it even before the first pass.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction until the first executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

}
