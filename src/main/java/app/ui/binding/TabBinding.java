/*
 * Concrete binding for a FrameLayout screen with two image buttons, a TabLayout and a ViewPager2,
 * found by id and handed to TabPagerBinding; it binds no variables, so its dirty flag only marks
 * the pending first bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class TabBinding extends TabPagerBinding {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEXES.put(2131296438, 1);
        VIEW_INDEXES.put(2131297951, 2);
        VIEW_INDEXES.put(2131296439, 3);
        VIEW_INDEXES.put(2131298415, 4);
    }

    public TabBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four id-mapped views at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_INDEXES));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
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
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    private TabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is slots 1 and 3 for the two image buttons, then 2 for the
        // TabLayout and 4 for the ViewPager2; this differs from slot order, so each index must
        // match its parameter's type.
        super(bindingComponent, root, 0, (android.widget.ImageButton) bindings[1], (android.widget.ImageButton) bindings[3], (com.google.android.material.tabs.TabLayout) bindings[2], (androidx.viewpager2.widget.ViewPager2) bindings[4]);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
