/*
 * Binds a layout that includes a title layout, with a TabLayout and a ViewPager found by id.
 * setTitle and setClickListener store a value, set a flag bit and request a rebind.
 * executeBindings takes and clears the flags under the lock, pushes the changed values into the
 * included binding held in actionBar, and then runs that binding's pending work. invalidateAll and
 * hasPendingBindings also reach into the included binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class TabsBinding extends TabPagerBinding2 {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdIndexes;

    static {
        // Four slots in total; the include declared on slot 0 fills slot 1 with the layout_title
        // binding, which the parent receives as actionBar.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0,
                new String[]{"layout_title"}, new int[]{1}, new int[]{R.layout.layout_title});
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(2131297952, 2);
        viewIdIndexes.put(2131298376, 3);
    }

    // bit 1: title changed, bit 2: clickListener changed, bit 3: everything invalidated
    public long dirtyFlags = -1L;

    public TabsBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4,
                includedLayouts, viewIdIndexes));
    }

    // bindings holds the views found under root, at the indexes given in viewIdIndexes
    private TabsBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (TabLayout) bindings[2], (SearchItemBinding) bindings[1],
                (ViewPager) bindings[3]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        ViewDataBinding binding = actionBar;
        if (binding != null) {
            // Linking the included binding to this one routes its rebind requests through this
            // container.
            binding.mContainingBinding = this;
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        String title_ = title;
        // 0xa covers the title bit 0x2 and the invalidate bit 0x8, while 0xc covers the listener
        // bit 0x4 and 0x8; e.g. after setTitle alone the flags are 0x2, so only the title is
        // pushed and the listener is left as it was.
        long titleChanged = dirtyFlags & 0xaL;
        if ((dirtyFlags & 0xcL) != 0) this.actionBar.setClickListener(clickListener);
        if (titleChanged != 0)  this.actionBar.setTitle(title_);
        // run the pending bindings of the included title layout
        this.actionBar.executePendingBindings();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        // Pending work in the included binding counts too, even when this binding's own flags are
        // clear.
        if ((actionBar).hasPendingBindings()) return true;
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        // invalidate the included layout too
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener OnClick) {
        this.clickListener = OnClick;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
}
