/*
 * Binds a settings layout with a LinearLayout root to the nine views OptionsPanelBinding takes: an
 * ImageButton, a TextView, four RadioButtons, a RadioGroup and two SeekBars. A 10-slot mapBindings
 * call fills the slots from viewIds, which mixes literal ids with R.id constants. The private
 * constructor casts them by position. No values are bound afterwards, so the flag only tracks
 * whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

public class RadioSettingsBinding extends OptionsPanelBinding {

    public static final SparseIntArray viewIds;

    /**
     * Starts with every bit set, so a new binding reports pending work until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131296552, 1);
        viewIds.put(2131296522, 2);
        viewIds.put(2131297702, 3);
        viewIds.put(R.id.checkNumber, 4);
        viewIds.put(R.id.check, 5);
        viewIds.put(R.id.outlineNumber, 6);
        viewIds.put(R.id.outline, 7);
        viewIds.put(2131297836, 8);
        viewIds.put(2131297835, 9);
    }

    public RadioSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root at index 0 and the nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    private RadioSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four RadioButtons are passed in falling slot order, 7 down to 4, and the SeekBars as
        // 9 then 8. The superclass fields depend on this order, not on the slot numbers.
        super(bindingComponent, root, 0, (ImageButton) bindings[2], (TextView) bindings[1], (RadioButton) bindings[7], (RadioButton) bindings[6], (RadioButton) bindings[5], (RadioButton) bindings[4], (RadioGroup) bindings[3], (SeekBar) bindings[9], (SeekBar) bindings[8]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets DataBindingUtil return this instance for the
        // same view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing only clears the pending flag.
            this.mDirtyFlags = 0;
        }
    }
}
