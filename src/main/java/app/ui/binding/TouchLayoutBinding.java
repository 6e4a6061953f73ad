/*
 * Binds a layout with a FrameLayout root that holds an ImageView, a TouchLayout2 and three
 * TextViews, with no variables or expressions. The public constructor maps six slots by id. The
 * private one casts slots 1 to 5 into the superclass's order, tags the root with this binding and
 * requests a first pass. Each pass only resets the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.TouchLayout2;

public class TouchLayoutBinding extends ButtonPanelBinding2 {

    /**
     * Five ids fill slots 1 to 5; slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Holds 0x1 after construction and zero after each executeBindings.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131298049, 1);
        viewIdMap.put(2131298249, 2);
        viewIdMap.put(2131298106, 3);
        viewIdMap.put(2131297221, 4);
        viewIdMap.put(2131298152, 5);
    }

    public TouchLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private TouchLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the ImageView from slot 4 first and the TouchLayout2 from slot 1
        // second, so argument order and slot order differ.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (TouchLayout2) bindings[1],
            (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[2]);
        FrameLayout rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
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
