/*
 * Concrete binding for a picker layout rooted at a LinearLayout, with cancel and confirm text
 * views and a LangWheelView, all passed to LangWheelBinding. The constructor maps the tree once,
 * clears the root's tag, registers the binding on the root and schedules a first pass. After that,
 * executeBindings, hasPendingBindings and invalidateAll share only dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;
import com.zaltevio.recognize.ui.view.LangWheelView;

public class WheelPickerBinding2 extends LangWheelBinding {

    /**
     * Gives the cancel, confirm and wheel views slots 1, 2 and 3; slot 0 is the root container.
     */
    public static final SparseIntArray idIndexMap;

    static {
        SparseIntArray sparseIntArray =
                new SparseIntArray();
        idIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.tv_cancel, 1);
        idIndexMap.put(R.id.tv_confirm, 2);
        idIndexMap.put(2131298459, 3);
    }

    public long dirtyFlags = -1L;

    public WheelPickerBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, idIndexMap));
    }

    private WheelPickerBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(
                bindingComponent, view, 0,
                (LinearLayout) bindings[0],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[2],
                (LangWheelView) bindings[3]);
        // container is the root from slot 0, so this clears the root's tag.
        container.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
