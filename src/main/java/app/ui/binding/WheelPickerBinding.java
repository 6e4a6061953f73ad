/*
 * Concrete data binding for a FrameLayout root holding a RelativeLayout, an AppCompatImageButton,
 * a WheelView and a TextView, all found by id and passed to WheelPickerBinding6. No variables are
 * bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public class WheelPickerBinding extends WheelPickerBinding6 {
    public static final SparseIntArray sIdsMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        sIdsMap.put(2131297751, 1);
        sIdsMap.put(2131296439, 2);
        sIdsMap.put(2131298461, 3);
        sIdsMap.put(2131296590, 4);
    }

    public WheelPickerBinding(DataBindingComponent bindingComponent, View root) {
        // Size 5 is the root plus the four ids in sIdsMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sIdsMap));
    }

    private WheelPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in WheelPickerBinding6's parameter order, slots 2, 4, 1 and 3; only the root's
        // tag is cleared afterwards.
        super(bindingComponent, root, 0, (AppCompatImageButton) bindings[2], (TextView) bindings[4], (RelativeLayout) bindings[1], (WheelView) bindings[3]);
        this.dirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Because the constructor calls this, a fresh binding reports pending until its first
        // executeBindings.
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
        // Resets under the same lock that invalidateAll and hasPendingBindings use.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
