/*
 * Binds a scan-screen layout: mapBindings locates the views once, they are cast into the
 * superclass fields, and one click listener is later pushed to five container layouts.
 * setClickListener and invalidateAll only set dirty bits under the instance lock and request a
 * rebind. executeBindings then reads and clears those bits and applies the listener. The
 * constructor ends with its own invalidateAll call, so the first pass always sets the listener,
 * even when it is null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zaltevio.recognize.ui.view.OcrScanAnimView;
import com.zaltevio.recognize.ui.view.SmartCropImageView;

public class CropScanBinding extends OcrScanBinding {

    /**
     * Keys are view ids and values are slots in the bindings array for views found by id; slots 1
     * to 5 are not listed, so mapBindings fills them from the views' binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296726, 6);
        sViewsWithIds.put(2131297801, 7);
        sViewsWithIds.put(2131298382, 8);
        sViewsWithIds.put(2131297197, 9);
        sViewsWithIds.put(2131298104, 10);
        sViewsWithIds.put(2131297117, 11);
        sViewsWithIds.put(2131297118, 12);
        sViewsWithIds.put(2131297210, 13);
        sViewsWithIds.put(2131298211, 14);
        sViewsWithIds.put(2131297297, 15);
    }

    public CropScanBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is the slot count, giving indices 0 to 15; 15 is the highest slot in the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    // bindings holds the layout's views by index; index 0 is the root view
    private CropScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; a wrong slot here would
        // put the wrong view in a field or fail the cast.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[5]
            , (SmartCropImageView) bindings[6]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[12]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[13]
            , (LottieAnimationView) bindings[15]
            , (OcrScanAnimView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[8]
            );
        // Once mapping is done, the layout tags on these views and on the root are cleared.
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.overlayLayout.setTag(null);
        this.rootLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the library's dataBinding key, so it can be
        // looked up from the root later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The field initializer has already run, so this replaces the all-ones start value with
        // 0x2 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset inside the lock, so a setter that runs during the pass
        // sets fresh bits and requests another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // The field is read outside the lock, so the pass applies whatever listener it holds
            // at this moment.
            View.OnClickListener clickListener = this.clickListener;

        // The mask tests both bits at once: 0x2 from invalidateAll or 0x1 from a later
        // setClickListener each give a nonzero result and rewire all five layouts; 0 skips them.
        if ((dirtyFlags & 0x3L) != 0) {
            this.contentLayout.setOnClickListener(clickListener);
            this.footerLayout.setOnClickListener(clickListener);
            this.headerLayout.setOnClickListener(clickListener);
            this.overlayLayout.setOnClickListener(clickListener);
            this.rootLayout.setOnClickListener(clickListener);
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
            // Plain assignment drops any pending 0x1, which is harmless because executeBindings
            // tests both bits together.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // The listener is stored before the dirty bit is set, so a pass that sees bit 0x1 reads
        // the new value.
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property id 1 to registered callbacks before the rebind is queued.
        notifyPropertyChanged(1);
        requestRebind();
    }

    // pending rebind flags: 0x1 click listener changed, 0x2 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
