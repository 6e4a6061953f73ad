/*
 * Binds a page layout by mapping 29 slots into superclass fields. Slot 0 is the root, slots 1 to
 * 12 are found from binding tags, and slots 13 to 28 are found by id. One click listener is then
 * wired onto twelve views. setClickListener and invalidateAll only set dirty bits under the
 * instance lock and request a rebind. executeBindings takes and clears those bits, then applies
 * the listener to every wired view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.rectificationlib.R;

public class RecyclerPageBinding3 extends CropPageBinding3 {

    /**
     * One key comes from a library R class and the rest are literal ids; each value is the slot
     * mapBindings fills for that view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297729, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
        sViewsWithIds.put(2131296405, 15);
        sViewsWithIds.put(2131296662, 16);
        sViewsWithIds.put(2131297070, 17);
        sViewsWithIds.put(2131296666, 18);
        sViewsWithIds.put(2131297085, 19);
        sViewsWithIds.put(2131296664, 20);
        sViewsWithIds.put(2131297108, 21);
        sViewsWithIds.put(2131298173, 22);
        sViewsWithIds.put(2131296665, 23);
        sViewsWithIds.put(2131297110, 24);
        sViewsWithIds.put(2131296663, 25);
        sViewsWithIds.put(2131297115, 26);
        sViewsWithIds.put(2131296667, 27);
        sViewsWithIds.put(2131297123, 28);
    }

    public RecyclerPageBinding3(DataBindingComponent bindingComponent, View root) {
        // 29 slots give indices 0 to 28, matching the highest slot in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }

    // bindings holds the layout's views by index; index 0 is the root view
    private RecyclerPageBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so a slot number in the
        // wrong place gives a cast failure or puts a view in the wrong field.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[15]
            , (View) bindings[7]
            , (AppCompatImageButton) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (View) bindings[11]
            , (AppCompatImageButton) bindings[3]
            , (View) bindings[9]
            , (View) bindings[10]
            , (View) bindings[8]
            , (View) bindings[12]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[25]
            , (ConstraintLayout) bindings[20]
            , (ConstraintLayout) bindings[23]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[27]
            , (AppCompatImageView) bindings[17]
            , (AppCompatImageView) bindings[19]
            , (AppCompatImageView) bindings[21]
            , (AppCompatImageView) bindings[24]
            , (AppCompatImageView) bindings[26]
            , (AppCompatImageView) bindings[28]
            , (AppCompatImageView) bindings[6]
            , (RecyclerView) bindings[14]
            , (RelativeLayout) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[22]
            );
        // Each tag-located view has its tag cleared; these twelve are the same views that receive
        // the click listener in executeBindings.
        this.btnAdd.setTag(null);
        this.btnBack.setTag(null);
        this.btnCancel.setTag(null);
        this.btnCheck.setTag(null);
        this.btnOcr.setTag(null);
        this.btnManager.setTag(null);
        this.btnPdf.setTag(null);
        this.btnRemove.setTag(null);
        this.btnShare.setTag(null);
        this.bottomDivider.setTag(null);
        this.previewIcon.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.tvMiddle.setTag(null);
        // Stores this binding on the root under the library's dataBinding key, so it can be looked
        // up from the root view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // This runs after the field initializer, so the all-ones start value is replaced by 0x2
        // and a first pass is requested.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting inside the lock means a setter call made during the pass sets
        // fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // The inherited field is read outside the lock, so the pass uses the listener held at
            // this moment.
            View.OnClickListener clickListener = this.clickListener;

        // Both bits share one branch: after construction the flags are 0x2, and after a later
        // setClickListener they are 0x1; either way all twelve views are rewired, and a null
        // listener clears them.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnAdd.setOnClickListener(clickListener);
            this.btnBack.setOnClickListener(clickListener);
            this.btnCancel.setOnClickListener(clickListener);
            this.btnCheck.setOnClickListener(clickListener);
            this.btnOcr.setOnClickListener(clickListener);
            this.btnManager.setOnClickListener(clickListener);
            this.btnPdf.setOnClickListener(clickListener);
            this.btnRemove.setOnClickListener(clickListener);
            this.btnShare.setOnClickListener(clickListener);
            this.bottomDivider.setOnClickListener(clickListener);
            this.previewIcon.setOnClickListener(clickListener);
            this.tvMiddle.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment drops any pending 0x1, which is harmless because executeBindings tests
            // both bits together.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // The listener is stored before the dirty bit is set, so a pass that sees 0x1 reads the
        // new value.
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is reported to observers before requestRebind is called.
        notifyPropertyChanged(1);
        requestRebind();
    }

    // pending rebind flags: 0x1 click listener changed, 0x2 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
