/*
 * Binds a linear layout holding a radio group with three radio buttons, two text views and an
 * image, and passes them to RadioChoiceBinding. The constructor maps an eight-slot array from the
 * id table and clears the root layout's tag. It then stores this binding on the root under the
 * dataBinding key and calls invalidateAll. No values are bound later, so the flag only tracks
 * whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

public class RadioGroupBinding extends RadioChoiceBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(2131297696, 1);
        sViewIds.put(2131297645, 2);
        sViewIds.put(2131297657, 3);
        sViewIds.put(2131297667, 4);
        sViewIds.put(2131296494, 5);
        sViewIds.put(2131297099, 6);
        sViewIds.put(2131296554, 7);
    }

    public long dirtyFlags = -1L;

    public RadioGroupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewIds));
    }
    private RadioGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder slots to match the superclass parameters: slot 5 goes first and slot
        // 1, the RadioGroup, goes last.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (AppCompatImageView) bindings[6]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[4]
            , (RadioGroup) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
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
