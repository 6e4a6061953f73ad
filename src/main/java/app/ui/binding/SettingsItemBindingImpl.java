/*
 * Binds a row layout with an icon, a RelativeLayout, three text views and a plain View by passing
 * them to the parent's constructor. The layout has no data expressions, so the dirty flag is the
 * only state and a rebind only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class SettingsItemBindingImpl extends ActionRowBinding  {

    /**
     * Six ids fill slots 1 to 6; slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIdsMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIdsMap.put(2131298328, 1);
        sViewsWithIdsMap.put(2131297751, 2);
        sViewsWithIdsMap.put(2131298324, 3);
        sViewsWithIdsMap.put(2131297093, 4);
        sViewsWithIdsMap.put(2131298292, 5);
        sViewsWithIdsMap.put(2131298354, 6);
    }
    public SettingsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root and the six mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIdsMap));
    }
    private SettingsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 4 is the image, slot
        // 2 the RelativeLayout, slots 5, 3 and 1 the three text views, and slot 6 the plain View.
        // A cast that does not match the layout's view type fails with ClassCastException during
        // construction.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (View) bindings[6]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets it be found again from the view.
        root.setTag(R.id.dataBinding, this);
        // Sets flag 1 and schedules a rebind, which only clears it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because there is nothing finer-grained to track.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Clearing the flag under the lock keeps hasPendingBindings consistent with a rebind that
        // may run on another thread.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
