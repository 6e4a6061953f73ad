/*
 * Binds a comparison screen's layout to a click listener and a title, and pushes both onto its
 * views and onto an included title layout. The public constructor maps the inflated view tree into
 * an 11-slot array. The private constructor casts those slots into the superclass fields and then
 * forces a full rebind. Each setter stores its value, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and reapplies only the groups whose
 * bits are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ComparisonBinding3 extends ComparisonBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;

    static {

        // The include sits in slot 0, the root LinearLayoutCompat. Its "layout_title" binding
        // lands in slot 4, which the constructor casts to SearchItemBinding.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(0,
                new String[]{"layout_title"}, new int[]{4},
                new int[]{R.layout.layout_title});
        // Views that have ids but are not found by binding tags are mapped by id to slots 5
        // through 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296655, 5);
        sViewsWithIds.put(2131297774, 6);
        sViewsWithIds.put(2131297767, 7);
        sViewsWithIds.put(2131297778, 8);
        sViewsWithIds.put(2131297766, 9);
        sViewsWithIds.put(2131297276, 10);
    }

    public ComparisonBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, sViewsWithIds));
    }

    private ComparisonBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (com.zaltevio.recognize.ui.view.ComparisonImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (app.ui.binding.SearchItemBinding) bindings[4]
                , (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[9]
                , (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[7]
                , (io.github.florent37.shapeofview.shapes.TriangleView) bindings[6]
                , (io.github.florent37.shapeofview.shapes.TriangleView) bindings[8]
        );
        this.titleText.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        // Links the included binding back to this one as its containing binding.
        if (this.innerBinding != null) {
            this.innerBinding.mContainingBinding = this;
        }
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        // Stores this binding on the root view under the data-binding tag, where
        // DataBindingUtil.getBinding can find it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Starts with the full-rebind bit set, so the first executeBindings applies every listener
        // and the title.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the same lock the setters use. A setter that runs
        // meanwhile therefore sets its bit on the fresh zero and schedules another pass instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickMe = this.clickListener;
        java.lang.String title = this.title;

        // Mask 0xa combines the listener bit 0x2 and the full-rebind bit 0x8. After
        // setClickListener alone the flags are 0x2: 0x2 & 0xa = 0x2, so all four targets get the
        // listener, while 0x2 & 0xc = 0 skips the title.
        if ((dirtyFlags & 0xaL) != 0) {

            this.titleText.setOnClickListener(clickMe);
            this.leftIcon.setOnClickListener(clickMe);
            this.rightIcon.setOnClickListener(clickMe);
            this.innerBinding.setClickListener(clickMe);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.innerBinding.setTitle(title);
        }
        // Runs on every pass, so the included layout applies the values just pushed to it in the
        // same frame.
        this.innerBinding.executePendingBindings();
    }
    // dirty flag: 0x2 = click listener changed, 0x4 = title changed, 0x8 = rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work queued only in the included binding also counts as pending here.
        if (innerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Pending 0x2 or 0x4 bits are not lost, because 0x8 is in
            // both masks checked by executeBindings.
            mDirtyFlags = 0x8L;
        }
        innerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

}
