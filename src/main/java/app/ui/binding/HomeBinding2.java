/*
 * Binds a home-screen layout whose twelve non-root views are all found by id and passed to the
 * parent in a fixed order. No values are bound: executeBindings only clears dirtyFlags.
 * invalidateAll sets a single flag and requests a rebind, and hasPendingBindings reports that flag
 * until executeBindings runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.trans.R;

public class HomeBinding2 extends ButtonsBinding {
    /**
     * Ids map to slots 1 to 12, each used once; the first id comes from the resource class and the
     * rest are literal values.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.container, 1);
        viewIdIndexes.put(2131297065, 2);
        viewIdIndexes.put(2131298136, 3);
        viewIdIndexes.put(2131298206, 4);
        viewIdIndexes.put(2131298255, 5);
        viewIdIndexes.put(2131296484, 6);
        viewIdIndexes.put(2131297716, 7);
        viewIdIndexes.put(2131296432, 8);
        viewIdIndexes.put(2131296427, 9);
        viewIdIndexes.put(2131296438, 10);
        viewIdIndexes.put(2131298421, 11);
        viewIdIndexes.put(2131298237, 12);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1.
     */
    public long dirtyFlags = -1L;

    public HomeBinding2(@NonNull DataBindingComponent component, @NonNull View root) {
        // 13 slots: the root ConstraintLayout at 0 and the twelve mapped views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, null, viewIdIndexes));
    }

    // bindings holds the views found under root, at the indexes given in viewIdIndexes
    private HomeBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; e.g. slot 9 is passed
        // first and slot 1 fifth.
        super(component, root, 0, (LinearLayout) bindings[9], (AppCompatImageButton) bindings[8],
                (LinearLayout) bindings[10], (ImageButton) bindings[6], (FrameLayout) bindings[1],
                (ImageView) bindings[2], (ConstraintLayout) bindings[7], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[12], (TextView) bindings[5],
                (LinearLayout) bindings[11]);
        ((ConstraintLayout) bindings[0])
                .setTag(null);
        // Registering under the dataBinding tag lets the binding be retrieved from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
