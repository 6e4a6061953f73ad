/*
 * Concrete data binding for a main content layout. mapBindings fills a 25-slot view array with the
 * help of the view-id table, and the private constructor hands the slots to MainContentBinding.
 * The one bindable value, the click handler, goes to the back button, the title view and the first
 * and third rows. setClickHandler and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and zeroes the flags under the lock and reapplies the handler when either
 * bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.rectificationlib.R;
import com.lihang.ShadowLayout;

public class MainBindingImpl extends MainContentBinding {

    // view ids of the layout mapped to their index in the bindings array
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        // Each entry maps a view id to a slot in the bindings array. Slots 5 to 24 are covered
        // here, one id each, and slots 0 to 4 are the root and the four views whose tags the
        // constructor clears.
        sViewIds.put(2131298257, 5);
        sViewIds.put(2131298100, 6);
        sViewIds.put(2131297202, 7);
        sViewIds.put(2131297184, 8);
        sViewIds.put(2131298072, 9);
        // Two entries take ids from imported resource classes instead of literals. Each id only
        // has to equal the id of the matching view in the inflated layout.
        sViewIds.put(R.id.tv_title, 10);
        sViewIds.put(2131297792, 11);
        sViewIds.put(2131297889, 12);
        sViewIds.put(2131297176, 13);
        sViewIds.put(2131298064, 14);
        sViewIds.put(2131298065, 15);
        sViewIds.put(2131297351, 16);
        sViewIds.put(2131298137, 17);
        sViewIds.put(2131298154, 18);
        sViewIds.put(2131298209, 19);
        sViewIds.put(2131298162, 20);
        sViewIds.put(2131297130, 21);
        sViewIds.put(2131297071, 22);
        sViewIds.put(2131297732, 23);
        sViewIds.put(org.pytorch.R.id.bottom, 24);
    }

    // bit 0: click handler changed, bit 1: full rebind pending
    public long mDirtyFlags = -1L;

    public MainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 25 must cover the highest slot the private constructor reads, bindings[24], or that
        // index would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewIds));
    }
    private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in MainContentBinding's parameter order, not index order. Each cast
        // must match the view type at that slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (View) bindings[24]
            , (AppCompatImageButton) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatImageView) bindings[22]
            , (AppCompatImageView) bindings[21]
            , (AppCompatImageView) bindings[13]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[7]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[23]
            , (RecyclerView) bindings[11]
            , (ShadowLayout) bindings[12]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[15]
            , (TextView) bindings[9]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[5]
            );
        this.backButton.setTag(null);
        this.titleView.setTag(null);
        this.firstRow.setTag(null);
        this.thirdRow.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Storing this binding under the dataBinding tag on the root lets the data binding library
        // find the existing binding for this view instead of making another.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flags to 0x2, so the next executeBindings pass applies clickHandler, still null here,
        // to all four views.
        invalidateAll();
    }

    // marks everything dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any earlier bit is replaced. 0x2 alone still
                // passes the 0x3 test in executeBindings. It also replaces the -1 from the field
                // initializer.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings for later rather than running it now, so several
        // changes made before then are applied in one pass.
        requestRebind();
    }

    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        // The field is written before the bit is set, so a pass that sees bit 0 also reads the new
        // handler. The OR keeps bit 1 if a full rebind is already pending. The change is reported
        // to property observers before the rebind is requested.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    // applies the pending changes to the views
    @Override
    public void executeBindings() {
        // Reading and zeroing happen together under the lock. A setter that runs during the pass
        // sets a fresh bit and gets a later pass of its own, so no change is lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.mClickHandler;
        // The 0x3 mask covers both bits. For example, 0x1 after setClickHandler and 0x2 after
        // invalidateAll both give a nonzero result. With 0 the four views keep their current
        // listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null handler is passed as is, and View.setOnClickListener(null) removes any
            // listener.
            this.backButton.setOnClickListener(clickHandler);
            this.titleView.setOnClickListener(clickHandler);
            this.firstRow.setOnClickListener(clickHandler);
            this.thirdRow.setOnClickListener(clickHandler);
        }
    }

    // whether changes are waiting to be applied
    @Override
    public  boolean hasPendingBindings() {
        // True from a setter or invalidateAll until the next executeBindings zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
