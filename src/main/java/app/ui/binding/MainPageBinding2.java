/*
 * Concrete binding for a screen with 36 located views, ten of which share one click listener. The
 * public constructor has mapBindings fill a 36-slot array from the view tree; the private one
 * casts each slot into the superclass constructor, clears inflater tags and calls invalidateAll.
 * setClickListener and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and, if either is set, assigns the current
 * listener to all ten views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class MainPageBinding2 extends LayoutClickBinding {

    /**
     * Maps a view id to its slot in the bindings array; mapBindings uses it for views that have an
     * id but no binding tag. It fills slots 11 to 35, which leaves slots 0 to 10 for the root and
     * the tagged views.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296856, 11);
        sViewsWithIds.put(2131297410, 12);
        sViewsWithIds.put(2131298146, 13);
        sViewsWithIds.put(2131297357, 14);
        sViewsWithIds.put(2131296435, 15);
        sViewsWithIds.put(2131298380, 16);
        sViewsWithIds.put(2131296571, 17);
        sViewsWithIds.put(2131296590, 18);
        sViewsWithIds.put(2131298386, 19);
        sViewsWithIds.put(2131298445, 20);
        sViewsWithIds.put(2131298306, 21);
        sViewsWithIds.put(2131297343, 22);
        sViewsWithIds.put(2131297045, 23);
        sViewsWithIds.put(2131297348, 24);
        sViewsWithIds.put(2131297072, 25);
        sViewsWithIds.put(2131298280, 26);
        sViewsWithIds.put(2131297255, 27);
        sViewsWithIds.put(2131297256, 28);
        sViewsWithIds.put(2131297210, 29);
        sViewsWithIds.put(2131297249, 30);
        sViewsWithIds.put(2131297084, 31);
        sViewsWithIds.put(2131298069, 32);
        sViewsWithIds.put(2131298419, 33);
        sViewsWithIds.put(2131297207, 34);
        sViewsWithIds.put(2131297212, 35);
    }

    public MainPageBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the array length and must exceed the highest slot used, 35. The null argument
        // means the layout has no included bindings to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, null, sViewsWithIds));
    }
    private MainPageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and many share a type, such as the repeated ConstraintLayout
        // and AppCompatImageView slots. The slot order here alone decides which superclass field
        // receives which view, and a swap between same-typed slots compiles and runs without
        // error.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.CheckBox) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[18]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.HorizontalScrollView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (android.widget.ImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (android.widget.ImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.view.View) bindings[33]
            , (com.zaltevio.recognize.ui.view.ChildViewPager) bindings[20]
            );
        // These tags are how the inflater marked the views for mapBindings, so they can only be
        // cleared after the array is filled. Clearing them keeps code that reads View tags from
        // seeing them.
        this.btnBack.setTag(null);
        this.llLang.setTag(null);
        this.btnHelp.setTag(null);
        this.btnCrop.setTag(null);
        this.btnRotateLeft.setTag(null);
        this.btnRotateRight.setTag(null);
        this.btnFilter.setTag(null);
        this.btnRemake.setTag(null);
        this.btnDelete.setTag(null);
        this.btnSubmit.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. Overwriting the flags drops any pending listener
                // bit, which does no harm because 0x2 alone already makes executeBindings apply
                // the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The listener is stored before the flag is raised, so the rebind that follows reads the
        // new value.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked block means a bit another thread sets
            // after this point is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // The 0x3 mask covers both the listener bit and the full-refresh bit. After the
        // constructor the flags are 0x2, and 0x2 & 0x3 is 2, so the listener as it stands is
        // applied. After a pass with no new bits the flags are 0 and nothing is reassigned.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnBack.setOnClickListener(clickListener);
            this.llLang.setOnClickListener(clickListener);
            this.btnHelp.setOnClickListener(clickListener);
            this.btnCrop.setOnClickListener(clickListener);
            this.btnRotateLeft.setOnClickListener(clickListener);
            this.btnRotateRight.setOnClickListener(clickListener);
            this.btnFilter.setOnClickListener(clickListener);
            this.btnRemake.setOnClickListener(clickListener);
            this.btnDelete.setOnClickListener(clickListener);
            this.btnSubmit.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
