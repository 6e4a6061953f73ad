/*
 * Binds a settings panel layout whose twelve slots, except the root, are all found by id and cast
 * into the superclass fields. No variables or listeners are bound, so the dirty flags only track
 * whether a pass is pending. invalidateAll marks the flags and requests a rebind. executeBindings
 * clears them and does nothing else.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.trans.R;
import com.zaltevio.recognize.ui.view.SpringSwitchButton;

public class SwitchPanelBinding extends SwitchSettingsBinding {

    /**
     * R.id.container comes from a library R class and the other keys are literal ids; each value
     * is the slot that view fills.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(2131296591, 2);
        sViewsWithIds.put(2131296484, 3);
        sViewsWithIds.put(2131297406, 4);
        sViewsWithIds.put(2131296442, 5);
        sViewsWithIds.put(2131297716, 6);
        sViewsWithIds.put(2131296432, 7);
        sViewsWithIds.put(2131296427, 8);
        sViewsWithIds.put(2131296483, 9);
        sViewsWithIds.put(2131298138, 10);
        sViewsWithIds.put(2131298237, 11);
    }

    public SwitchPanelBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots give indices 0 to 11, with slot 0 the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    // bindings holds the layout's views by index; index 0 is the root view
    private SwitchPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in superclass parameter order, so slot numbers jump; a wrong slot here
        // fails the cast or misplaces a view.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (AppCompatImageButton) bindings[7]
            , (ImageButton) bindings[5]
            , (LinearLayout) bindings[9]
            , (ImageButton) bindings[3]
            , (SpringSwitchButton) bindings[2]
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the library's dataBinding key, so it can be found
        // from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // After this call, hasPendingBindings returns true until the scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With no views to update, resetting the flags is the entire pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // This returns true from construction until the first pass, because the flags start all
        // ones and invalidateAll sets them to 0x1.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report pending work; this replaces the initial
                // all-ones value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // pending rebind flags; all bits set until the first binding pass
    public long mDirtyFlags = 0xffffffffffffffffL;
}
