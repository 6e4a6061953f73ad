/*
 * Binds a title list layout that includes layout_title and drives it with two variables, a label
 * and a click listener. The constructor fills a five-slot array whose slot 2 holds the included
 * layout's binding, passes the views to RoundListBinding and attaches that included binding to
 * this one. Each setter raises its own dirty bit and requests a rebind; executeBindings pushes the
 * listener to titleView and the included binding, the label to its title, then runs the included
 * binding's pending work in the same pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;

public class TitleListBinding2 extends RoundListBinding {
    /**
     * Sized for the five slots of the bindings array; setIncludes(0, ...) says the view in slot 0
     * includes layout_title, whose binding is stored in slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{ "layout_title", }, new int[]{ 2, }, new int[]{ R.layout.layout_title, });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.title_container, 4);
    }

    public long mDirtyFlags = -1L;

    public TitleListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TitleListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (SearchItemBinding) bindings[2]
        );
        this.titleView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // link the included layout's binding back to this one
        ViewDataBinding containedBinding = this.itemModel;
        if (containedBinding != null) {
            containedBinding.mContainingBinding = this;
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // Invalidating the included binding too makes its views rebind; because its
        // mContainingBinding points here, its rebind requests are forwarded to this binding.
        this.itemModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included layout counts as pending here, since this binding's
        // pass is what runs it.
        if (this.itemModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = this.label;
        android.view.View.OnClickListener clickListener = this.clickListener;

        // 0x4: listener changed, 0x2: label changed, 0x8: full rebind
        if ((dirtyFlags & 0xcL) != 0) {

                this.titleView.setOnClickListener(clickListener);
                this.itemModel.setClickListener(clickListener);
        }
        // Example: after setLabel("A") alone the flags are 0x2; 0x2 & 0xc is 0 so the listeners
        // stay as they are, while 0x2 & 0xa is 0x2 so the title becomes "A".
        if ((dirtyFlags & 0xaL) != 0) {

                this.itemModel.setTitle(label);
        }
        // Runs the included binding's queued updates now, so the title and listener just pushed
        // reach its views in this same pass.
        this.itemModel.executePendingBindings();
    }
}
