/*
 * Binds a dialog layout with cancel and confirm text views and an ImageTypeWheelView, and passes
 * them with the root LinearLayout to WheelPickerBinding3. Three ids fill slots 1 to 3 of a
 * four-slot array, and two of them come from the imported resource class. The constructor clears
 * the root layout's tag, stores this binding on the root view and requests a pass that only clears
 * the dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.hd.rectificationlib.R;
import com.zaltevio.recognize.ui.view.ImageTypeWheelView;

public class WheelDialogBinding extends WheelPickerBinding3 {
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.tv_cancel, 1);
        sViewIds.put(R.id.tv_confirm, 2);
        sViewIds.put(2131298459, 3);
    }

    public long dirtyFlags = -1L;

    public WheelDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIds));
    }
    private WheelDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (ImageTypeWheelView) bindings[3]
            );
        // Refers to the superclass field, not to the constructor's root parameter, which the next
        // line tags with this binding.
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
