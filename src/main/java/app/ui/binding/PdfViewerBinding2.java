/*
 * Binds a PDF viewer layout: mapBindings fills twenty-three slots, and each is cast into the
 * superclass fields. Slots 1 to 5 hold plain views found from tags. Those five are the ones that
 * have their tags cleared and that receive the click listener. setClickListener and invalidateAll
 * only mark dirty bits under the instance lock and request a rebind; executeBindings consumes the
 * bits and applies the listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solnero.pdfkits.pdfviewer.PDFView;

public class PdfViewerBinding2 extends PdfViewerBinding {

    /**
     * Covers slots 6 to 22, which are found by id; slot 0 is the root, and slots 1 to 5 come from
     * binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297593, 6);
        sViewsWithIds.put(2131296405, 7);
        sViewsWithIds.put(2131296674, 8);
        sViewsWithIds.put(2131297101, 9);
        sViewsWithIds.put(2131297103, 10);
        sViewsWithIds.put(2131296682, 11);
        sViewsWithIds.put(2131297132, 12);
        sViewsWithIds.put(2131297129, 13);
        sViewsWithIds.put(2131296670, 14);
        sViewsWithIds.put(2131297089, 15);
        sViewsWithIds.put(2131297127, 16);
        sViewsWithIds.put(2131296676, 17);
        sViewsWithIds.put(2131297114, 18);
        sViewsWithIds.put(2131297128, 19);
        sViewsWithIds.put(2131296678, 20);
        sViewsWithIds.put(2131297124, 21);
        sViewsWithIds.put(2131298308, 22);
    }

    public PdfViewerBinding2(DataBindingComponent bindingComponent, View root) {
        // 23 slots give indices 0 to 22, matching the highest slot in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    // bindings holds the layout's views by index; index 0 is the root view
    private PdfViewerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in superclass parameter order, so slot numbers jump; a wrong slot gives a
        // cast failure or a view in the wrong field.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[20]
            , (ConstraintLayout) bindings[11]
            , (AppCompatImageView) bindings[15]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[18]
            , (AppCompatImageView) bindings[21]
            , (AppCompatImageView) bindings[16]
            , (AppCompatImageView) bindings[19]
            , (AppCompatImageView) bindings[13]
            , (AppCompatImageView) bindings[12]
            , (PDFView) bindings[6]
            , (TextView) bindings[22]
            , (View) bindings[3]
            , (View) bindings[1]
            , (View) bindings[4]
            , (View) bindings[5]
            , (View) bindings[2]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // The tags used for mapping are cleared on the five views that executeBindings later
        // wires.
        this.divider.setTag(null);
        this.divider2.setTag(null);
        this.divider3.setTag(null);
        this.divider4.setTag(null);
        this.divider5.setTag(null);
        // Stores this binding on the root under the library's dataBinding key, so it can be found
        // from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The field initializer ran before this constructor body, so the all-ones start value
        // becomes 0x2 here.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped to zero inside the lock; a setter that runs during the pass sets
        // new bits and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // mClickListener is inherited and is read outside the lock, so the pass uses its value
            // at this moment.
            View.OnClickListener clickListener = mClickListener;

        // Either bit applies the listener to all five views; 0x1 alone after a later
        // setClickListener still rewires every one, and a null listener clears them.
        if ((dirtyFlags & 0x3L) != 0) {
            this.divider.setOnClickListener(clickListener);
            this.divider2.setOnClickListener(clickListener);
            this.divider3.setOnClickListener(clickListener);
            this.divider4.setOnClickListener(clickListener);
            this.divider5.setOnClickListener(clickListener);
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
            // Assignment replaces any pending 0x1, which is harmless because the pass tests both
            // bits together.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // The field is written before the bit is set, so a pass that sees 0x1 reads the new
        // listener.
        mClickListener = clickListener;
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
