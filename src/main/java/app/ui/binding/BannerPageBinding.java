/*
 * Binds a banner page layout: the constructor resolves the view tree into a 16-slot array, hands
 * the views to BannerBinding and links the included title layout as a child binding. The setters
 * store a click listener or a title, set a dirty bit and request a rebind. executeBindings later
 * snapshots and clears the bits, then pushes only the changed values to the views and the included
 * binding. Bit 2 marks the listener, bit 4 the title and bit 8 a full invalidation, so
 * invalidateAll runs before the first pass to have both values applied.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.cylavio.wenldbanner.CylavioBanner;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class BannerPageBinding extends BannerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, contains the included layout_title, whose binding lands in slot 2 of
        // the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"layout_title"},
                new int[]{2},
                new int[]{R.layout.layout_title});
        // Each entry maps a view id to its slot. Slots 1 and 2 have no entry because those views
        // are found by tag or through the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296386, 3);
        sViewsWithIds.put(2131298228, 4);
        sViewsWithIds.put(2131298196, 5);
        sViewsWithIds.put(2131298202, 6);
        sViewsWithIds.put(2131298078, 7);
        sViewsWithIds.put(2131296402, 8);
        sViewsWithIds.put(2131296396, 9);
        sViewsWithIds.put(2131296399, 10);
        sViewsWithIds.put(2131296397, 11);
        sViewsWithIds.put(2131296400, 12);
        sViewsWithIds.put(2131296398, 13);
        sViewsWithIds.put(2131298254, 14);
        sViewsWithIds.put(2131298385, 15);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 8.
     */
    public long dirtyFlags = -1L;

    public BannerPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private BannerPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order in this call must match the superclass constructor's parameter order; a
        // wrong index gives a ClassCastException or a misplaced view.
        super(bindingComponent, root, 1
                , (CylavioBanner) bindings[3]
                , (RoundRectView) bindings[9]
                , (RoundRectView) bindings[11]
                , (RoundRectView) bindings[13]
                , (RoundRectView) bindings[10]
                , (RoundRectView) bindings[12]
                , (RoundRectView) bindings[8]
                , (AppCompatTextView) bindings[1]
                , (SearchItemBinding) bindings[2]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[14]
                , (RoundRectView) bindings[15]
        );
        // Views found by tag have their tags cleared once they are held in the array.
        this.titleText.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        ViewDataBinding binding = this.titleBinding;
        if (binding != null) {
            // Registers this binding as the container of the included title binding.
            binding.mContainingBinding = this;
        }
        // Lets the root view be mapped back to this binding instance.
        root.setTag(R.id.dataBinding, this);
        // Ensures the first pass applies both the listener and the title.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a setter running at the same time is either
        // seen now or leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        String title = this.mTitle;
        // Example: after setTitle alone the flags are 4, so 4 & 0xa is 0 and the listener step is
        // skipped, while 4 & 0xc is 4 and the title is pushed. After invalidateAll the flags are
        // 8, which matches both masks.
        long _dirtyFlags = dirtyFlags & 0xcL;
        if ((dirtyFlags & 0xaL) != 0) {
            this.titleText.setOnClickListener(clickListener);
            this.titleBinding.setClickListener(clickListener);
        }
        if (_dirtyFlags != 0) {
            this.titleBinding.setTitle(title);
        }
        // runs the pending bindings of the included title layout
        titleBinding.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked first; otherwise the answer depends on the included title
            // binding.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with the one bit that both masks
            // in executeBindings contain.
            dirtyFlags = 8;
        }
        // The child is invalidated too, so its own values are reapplied on the next pass.
        titleBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // Bit 2 is tested by the 0xa mask in executeBindings.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            // Bit 4 is tested by the 0xc mask in executeBindings.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

}
