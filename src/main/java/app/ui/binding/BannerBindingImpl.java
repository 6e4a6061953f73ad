/*
 * Binds the banner layout by locating its two views and handing them to the parent's fields. The
 * layout has no data expressions, so a rebind only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.cylavio.wenldbanner.CylavioBanner;

public class BannerBindingImpl extends BannerBinding2 {

    /**
     * Maps view ids to slots in the bindings array: the two ids fill slots 1 and 2, and slot 0
     * holds the root layout.
     */
    public static final SparseIntArray sViewsWithIdsMap = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true from the moment the object
     * exists, before the constructor's invalidateAll narrows the flag to 1.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIdsMap.put(2131296386, 1);
        sViewsWithIdsMap.put(2131296586, 2);
    }
    public BannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root with three slots and fills them before the private
        // constructor casts them into fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIdsMap));
    }
    private BannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CylavioBanner) bindings[1]
            , (TextView) bindings[2]
        );
        ((FrameLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the binding be found again from the view.
        root.setTag(R.id.dataBinding, this);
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
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No view here reads a bound value, so clearing the flag under the lock is the whole rebind.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
