package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class TitleListBindingImpl extends TitledListBinding  {

    // the included "layout_title" layout sits at index 2 of the bindings array
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray sViewIds;
    static {
        // bindings[2] is cast to SearchItemBinding in the constructor, so index 2 here and there
        // must agree. The 9 above matches the binding count passed to mapBindings.
        sIncludes.setIncludes(0, new String[] {"layout_title"}, new int[] {2}, new int[] {R.layout.layout_title});
        sViewIds = new SparseIntArray();
        sViewIds.put(2131297769, 3);
        sViewIds.put(2131297153, 4);
        sViewIds.put(2131298201, 5);
        sViewIds.put(2131298214, 6);
        sViewIds.put(2131297789, 7);
        sViewIds.put(2131297775, 8);
    }

    // bit 1: text changed, bit 2: click listener changed, bit 3: full rebind pending
    public long mDirtyFlags = -1L;

    public TitleListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewIds));
    }
    private TitleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (SearchItemBinding) bindings[2]
            , (RoundRectView) bindings[3]
            , (RoundRectView) bindings[8]
            , (RecyclerView) bindings[7]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            );
        this.titleView.setTag(null);
        // the included title layout reports to this binding
        ViewDataBinding binding = this.titleLayout;
        // invalidateAll, hasPendingBindings and executeBindings use titleLayout without this check, so the include is
        // expected to be present.
        if (binding != null) {
            binding.mContainingBinding = this;
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // marks everything dirty, including the included layout, and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The include is marked dirty before requestRebind, so both bindings are pending together.
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    // whether this binding or the included layout has changes waiting to be applied
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the include is dirty, even if this binding's own flags
        // are 0.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
    @Override
    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    // applies the pending changes to the views and the included layout
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.mText;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        // 0xa is bit 3 plus bit 1, so the text is pushed on a text change or a full rebind.
        // Example: after only setText the flags are 0x2. setTitle runs, and the 0xc test below
        // fails, leaving the listeners alone.
        long dirtyFlagsOrPartial0 = dirtyFlags & 0xaL;

        // 0xc is bit 3 plus bit 2. titleView and the include get the same listener.
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleView.setOnClickListener(clickListener);
            this.titleLayout.setClickListener(clickListener);
        }
        if (dirtyFlagsOrPartial0 != 0) {
            this.titleLayout.setTitle(text);
        }
        // Called on every pass, after the values above are handed to the include, even when no bit
        // here was set.
        this.titleLayout.executePendingBindings();
    }
}
