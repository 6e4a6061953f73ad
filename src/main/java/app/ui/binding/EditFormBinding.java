/*
 * Binds an input form's layout to a click listener and a label, and forwards the label to an
 * included title layout as its title. The public constructor maps the view tree into a 21-slot
 * array. The private constructor hands the slots to the superclass fields and then forces a full
 * rebind. Each setter stores its value, marks a bit in mDirtyFlags, notifies observers and
 * requests a rebind. executeBindings takes and clears the bits, reapplies only the marked groups,
 * then flushes the included binding. Five views share one listener, so its View argument is the
 * only way to tell their clicks apart.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EditFormBinding extends InputFormBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;

    static {

        // The include is inside slot 1, the inner LinearLayoutCompat. Its "layout_title" binding
        // fills slot 6, which the constructor casts to SearchItemBinding.
        includedLayouts = new ViewDataBinding.IncludedLayouts(21);
        includedLayouts.setIncludes(1,
                new String[]{"layout_title"}, new int[]{6},
                new int[]{R.layout.layout_title});
        // Views found by id fill slots 7 through 20. Slot 0 is the root RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297217, 7);
        sViewsWithIds.put(2131298227, 8);
        sViewsWithIds.put(2131297718, 9);
        sViewsWithIds.put(2131298145, 10);
        sViewsWithIds.put(2131296814, 11);
        sViewsWithIds.put(2131297740, 12);
        sViewsWithIds.put(2131297701, 13);
        sViewsWithIds.put(2131297644, 14);
        sViewsWithIds.put(2131297643, 15);
        sViewsWithIds.put(2131297641, 16);
        sViewsWithIds.put(2131296819, 17);
        sViewsWithIds.put(2131297227, 18);
        sViewsWithIds.put(2131296803, 19);
        sViewsWithIds.put(2131297724, 20);
    }

    public EditFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includedLayouts, sViewsWithIds));
    }

    private EditFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of this argument list must match the superclass constructor's parameter order.
        // Swapping two views of the same type, such as two of the three EditTexts, would still
        // compile but would bind the wrong widgets.
        super(bindingComponent, root, 1,
                (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[19]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
                , (android.widget.RadioButton) bindings[16]
                , (android.widget.RadioButton) bindings[15]
                , (android.widget.RadioButton) bindings[14]
                , (android.widget.RadioGroup) bindings[13]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[12]
                , (app.ui.binding.SearchItemBinding) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
        // Clears the lookup tags on the views this binding drives, including both layout
        // containers, once mapBindings has used them.
        this.titleText.setTag(null);
        this.leftIcon.setTag(null);
        this.centerIcon.setTag(null);
        if (this.innerBinding != null) {
            this.innerBinding.mContainingBinding = this;
        }
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[1]).setTag(null);
        this.footerLayout.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickMe = this.clickListener;
        java.lang.String label = this.label;

        // With flags 0x8 from invalidateAll, 0x8 & 0xa is nonzero, so the title text, both icons,
        // the included binding and the footer get the listener. The value 0x4 alone, from
        // setLabel, gives 0x4 & 0xa = 0 and skips this block.
        if ((dirtyFlags & 0xaL) != 0) {

            this.titleText.setOnClickListener(clickMe);
            this.leftIcon.setOnClickListener(clickMe);
            this.centerIcon.setOnClickListener(clickMe);
            this.innerBinding.setClickListener(clickMe);
            this.footerLayout.setOnClickListener(clickMe);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The label becomes the included layout's title. Both 0x4 & 0xc = 0x4 and 0x8 & 0xc =
            // 0x8 reach this line.
            this.innerBinding.setTitle(label);
        }
        // Flushes the included binding on every pass, so its new listener and title take effect at
        // once.
        this.innerBinding.executePendingBindings();
    }
    // dirty flag: 0x2 = click listener changed, 0x4 = label changed, 0x8 = rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding also counts.
        if (innerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the full-rebind bit, which lies in both masks. It then
            // invalidates the included binding so that it also reapplies everything.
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
    public void setLabel(String label) {
        // The field is written before the lock sets 0x4. A pass that sees the bit therefore reads
        // the new label.
        this.label = label;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

}
