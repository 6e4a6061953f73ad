/*
 * Binds a relative layout holding an avatar image, two row containers and six text views, passed
 * to MainPanelBinding2 in that superclass's parameter order. A nine-entry id table fills slots 1
 * to 9 of a ten-slot array, and slot 0 is the root. Binding touches no views: executeBindings only
 * clears the flags that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

public class ProfileBinding2 extends MainPanelBinding2 {
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        // Each slot number decides which constructor argument a view becomes, so changing one
        // means changing the matching cast below.
        sViewIds.put(2131297100, 1);
        sViewIds.put(2131298294, 2);
        sViewIds.put(2131298277, 3);
        sViewIds.put(2131297383, 4);
        sViewIds.put(2131298330, 5);
        sViewIds.put(2131298312, 6);
        sViewIds.put(2131297384, 7);
        sViewIds.put(2131298313, 8);
        sViewIds.put(2131298314, 9);
    }

    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 0x2, so a pending rebind is
     * recorded as that single bit.
     */
    public long dirtyFlags = -1L;

    public ProfileBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewIds));
    }
    private ProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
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
    public void setClickListener(View.OnClickListener clickListener) {
        // no-op
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
