/*
 * Concrete binding for a layout of nineteen views, including three SwitchCompat toggles, that
 * binds no data. The public constructor maps ids through sViewIdMap into nineteen slots. The
 * private constructor casts each slot to its view type for SettingsBinding, clears the tag of the
 * FrameLayout at slot 0 and registers itself on the root. invalidateAll sets bit 0x1 and requests
 * a rebind. executeBindings only clears the flags, so after one pass hasPendingBindings returns
 * false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingsBinding2 extends SettingsBinding {
    // View ids mapped to their slot in the bindings array
    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    /**
     * Stays -1 until the constructor's invalidateAll call sets it to 0x1. Only that bit is used.
     */
    public long mDirtyFlags = -1;

    static {
        // Slots 1 to 18 each come from an id here, and slot 0 alone is left for the tagged view.
        // Only that view's tag is cleared below.
        sViewIdMap.put(2131296439, 1);
        sViewIdMap.put(2131297340, 2);
        sViewIdMap.put(2131296426, 3);
        sViewIdMap.put(2131298076, 4);
        sViewIdMap.put(2131297943, 5);
        sViewIdMap.put(2131297339, 6);
        sViewIdMap.put(2131298103, 7);
        sViewIdMap.put(2131297946, 8);
        sViewIdMap.put(2131298117, 9);
        sViewIdMap.put(2131296464, 10);
        sViewIdMap.put(2131296465, 11);
        sViewIdMap.put(2131296466, 12);
        sViewIdMap.put(2131298151, 13);
        sViewIdMap.put(2131297948, 14);
        sViewIdMap.put(2131298111, 15);
        sViewIdMap.put(2131296460, 16);
        sViewIdMap.put(2131296458, 17);
        sViewIdMap.put(2131296459, 18);
    }

    public SettingsBinding2(DataBindingComponent bindingComponent, View root) {
        // The size 19 is the highest slot, 18, plus one. Any id added to the map needs a slot
        // below this size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewIdMap));
    }

    private SettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast throws ClassCastException if the view at that slot has another type. The order
        // follows SettingsBinding's parameters, not slot order; for example, the first argument is
        // slot 3 and the second is slot 1.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
        );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the starting -1, so the flags hold exactly 0x1 when the first pass is
            // requested.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
