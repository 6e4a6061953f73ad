/*
 * Binds a file viewer's layout to one click listener and applies it to seven views: the title,
 * left and right texts, close and back icons, a container and a size label. The layout has no
 * included layouts, so the public constructor maps the tree into a 16-slot array using only the id
 * table. The private constructor fills the superclass fields, keeps the container in its own field
 * and forces a full rebind. setClickListener marks bit 0x1. executeBindings reapplies the listener
 * when that bit or the full-rebind bit 0x2 is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;

public class SuperFileBinding extends FileViewBinding {

    public static final SparseIntArray sViewsWithIds;

    static {

        // Views found by id fill slots 8 through 15. Slot 0 is the root LinearLayout, and slots 1
        // to 7 are located by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296680, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(2131297087, 10);
        sViewsWithIds.put(2131297977, 11);
        sViewsWithIds.put(2131298411, 12);
        sViewsWithIds.put(2131297216, 13);
        sViewsWithIds.put(2131298168, 14);
        sViewsWithIds.put(2131298254, 15);
    }

    public final android.widget.LinearLayout container;

    public SuperFileBinding(DataBindingComponent bindingComponent, View root) {
        // Passes null for included layouts because this layout has none. The count 16 covers slots
        // 0 through 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private SuperFileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.RelativeLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (com.zaltevio.recognize.ui.view.SuperFileView2) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[12]
        );
        this.titleText.setTag(null);
        this.leftText.setTag(null);
        this.rightText.setTag(null);
        this.closeIcon.setTag(null);
        this.backIcon.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Taken from slot 2 after super returns, because this field belongs to this class.
        this.container = (android.widget.LinearLayout) bindings[2];
        this.container.setTag(null);
        this.sizeText.setTag(null);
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

        // Mask 0x3 is 0x1 | 0x2. After invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero,
        // so all seven views get the listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleText.setOnClickListener(clickMe);
            this.leftText.setOnClickListener(clickMe);
            this.rightText.setOnClickListener(clickMe);
            this.closeIcon.setOnClickListener(clickMe);
            this.backIcon.setOnClickListener(clickMe);
            this.container.setOnClickListener(clickMe);
            this.sizeText.setOnClickListener(clickMe);
        }
    }
    // dirty flag: 0x1 = click listener changed, 0x2 = rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count, since it has no included binding to consult.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites with the full-rebind bit. A pending 0x1 is not lost because 0x2 is in the
            // 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        // Stored before the bit is set, so the pass that sees 0x1 reads this listener.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

}
