/*
 * Concrete data binding whose root is a RotationLayout, held in slot 0 and kept as rotateLayout,
 * holding a TouchLayout2, an ImageView and three TextViews found by view id. It binds no
 * variables, so executeBindings only clears the pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.zaltevio.recognize.ui.view.RotationLayout;
import com.zaltevio.recognize.ui.view.TouchLayout2;

public class RotationTouchBinding extends RotationPanelBinding {
    public static final SparseIntArray sIdsMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        sIdsMap.put(2131298049, 1);
        sIdsMap.put(2131298249, 2);
        sIdsMap.put(2131298106, 3);
        sIdsMap.put(2131297221, 4);
        sIdsMap.put(2131298152, 5);
    }

    public RotationTouchBinding(DataBindingComponent bindingComponent, View root) {
        // Size 6 is the root plus the five ids in sIdsMap, which fill slots 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sIdsMap));
    }

    private RotationTouchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow RotationPanelBinding's parameter order, not slot order: slots 4, 0, 1,
        // 3, 5, then 2.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (RotationLayout) bindings[0], (TouchLayout2) bindings[1], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        // The root is rotateLayout itself, so its plain tag is cleared here and the binding is
        // then stored under the data-binding key.
        this.rotateLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
