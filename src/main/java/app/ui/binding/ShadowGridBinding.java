/*
 * Binds a layout with several root views, including two ShadowLayout panels, and passes the mapped
 * views to ShadowCardBinding. The constructor takes an array of roots, maps them into an
 * eight-slot array and uses the first root as the binding's root. setRootTag then tags every root
 * with this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.lihang.ShadowLayout;

public class ShadowGridBinding extends ShadowCardBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        // Only slots 4 to 7 come from this id table; slots 0 to 3 are not listed here.
        sViewIds.put(2131296490, 4);
        sViewIds.put(2131296477, 5);
        sViewIds.put(2131297258, 6);
        sViewIds.put(2131298216, 7);
    }

    public long dirtyFlags = -1L;

    public ShadowGridBinding(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewIds));
    }
    private ShadowGridBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Only root[0] becomes the binding's root, so the array must hold at least one view.
        super(bindingComponent, root[0], 0
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[3]
            , (AppCompatImageView) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[2]
            , (ShadowLayout) bindings[0]
            , (ShadowLayout) bindings[1]
            );
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        this.leftShadow.setTag(null);
        this.rightShadow.setTag(null);
        // Tags each view in root rather than a single view, so the binding can be found from any
        // of them.
        setRootTag(root);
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
