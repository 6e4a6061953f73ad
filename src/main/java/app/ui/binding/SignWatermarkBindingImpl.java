/*
 * Wires a signing layout, a LinearLayout root holding an image, a WaterMarkView, five SignViews,
 * two ConstraintLayouts, two more image views, a TextView and an image button, into SignBinding2.
 * Every child is found by resource id, and since the layout has no bound values, executeBindings
 * only clears the flags that invalidateAll raised.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.WaterMarkView;
import com.zaltevio.recognize.ui.view.sign.SignView;

import org.pytorch.R;

public class SignWatermarkBindingImpl extends SignBinding2 {
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags = -1;

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public SignWatermarkBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: the root at 0 and slots 1 to 13 from VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, VIEW_IDS));
    }

    private SignWatermarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from the slot order: it starts with the TextView in slot 10
        // and the button in slot 13, and the five SignViews come from slots 3 to 7 in order.
        super(bindingComponent, root, 0, (TextView) bindings[10], (AppCompatImageButton) bindings[13], (AppCompatImageView) bindings[2], (WaterMarkView) bindings[8], (SignView) bindings[3], (SignView) bindings[4], (SignView) bindings[5], (SignView) bindings[6], (SignView) bindings[7], (AppCompatImageView) bindings[11], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[1], (AppCompatImageView) bindings[12]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The imported R belongs to another library and supplies the image id below, so the data
        // binding R is spelled out here.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // View ids mapped to their binding slots
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(2131298417, 1);
        // This slot takes its id from the imported R rather than from a literal.
        sparseIntArray.put(R.id.image, 2);
        sparseIntArray.put(2131297880, 3);
        sparseIntArray.put(2131297881, 4);
        sparseIntArray.put(2131297882, 5);
        sparseIntArray.put(2131297883, 6);
        sparseIntArray.put(2131297884, 7);
        sparseIntArray.put(2131297452, 8);
        sparseIntArray.put(2131298409, 9);
        sparseIntArray.put(2131296549, 10);
        sparseIntArray.put(2131298406, 11);
        sparseIntArray.put(2131298430, 12);
        sparseIntArray.put(2131296550, 13);
    }
}
