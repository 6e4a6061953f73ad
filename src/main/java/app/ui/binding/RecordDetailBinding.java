/*
 * Binds a record detail screen whose clickable parts all share one click listener. The constructor
 * fills slots 1 to 27 with views, passes them to AudioVideoBinding in that class's argument order,
 * and clears the tags of the views that carry the listener. setClickListener records the listener
 * and a dirty bit; executeBindings then attaches it to fourteen views in one pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.hd.rectificationlib.R;

public class RecordDetailBinding extends AudioVideoBinding  {

    /**
     * Only slots 15 to 27 are looked up by ID; slots 1 to 14 are the views whose tags are cleared
     * below, and this table does not cover them.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131296679, 15);
        sViewsWithIds.put(2131298033, 16);
        sViewsWithIds.put(2131296849, 17);
        sViewsWithIds.put(2131297769, 18);
        sViewsWithIds.put(2131297731, 19);
        sViewsWithIds.put(2131296806, 20);
        sViewsWithIds.put(2131297741, 21);
        sViewsWithIds.put(2131296809, 22);
        sViewsWithIds.put(2131297377, 23);
        sViewsWithIds.put(R.id.recyclerView, 24);
        sViewsWithIds.put(2131296359, 25);
        sViewsWithIds.put(2131298367, 26);
        sViewsWithIds.put(2131297342, 27);
    }

    public RecordDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Size 28 gives slot 0 to the root and leaves room for the largest slot, 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    private RecordDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the superclass parameter at that position; swapping two slots would
        // put a view in the wrong field or fail the cast.
        super(bindingComponent, root, 0
            , (com.zaltevio.recognize.ui.view.CustomAudioPlayer) bindings[25]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.zaltevio.recognize.ui.view.NullMenuEditText) bindings[20]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[22]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (com.zaltevio.recognize.ui.view.CustomToggleButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (com.zaltevio.recognize.ui.view.CustomVideoPlayer) bindings[26]
            );
        // The views are already held in fields, so the tags used to find them while mapping are
        // cleared and do not linger on the views.
        this.topBar.setTag(null);
        this.leftPanel.setTag(null);
        this.centerLayout.setTag(null);
        this.rightPanel.setTag(null);
        this.playIcon.setTag(null);
        this.pauseIcon.setTag(null);
        this.stopIcon.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.fourthLabel.setTag(null);
        this.fifthLabel.setTag(null);
        this.sixthLabel.setTag(null);
        this.statusText.setTag(null);
        // Registers this binding on the root so repeated binding lookups for the same root return
        // this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit and 0x1 belongs to the click listener, so a
                // fresh invalidation also forces the listener to be reattached.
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
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Marks only the listener bit; the actual attach waits for the rebind requested below.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset inside the lock, so a setClickListener call arriving
            // mid-binding sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Either bit applies the listener to all fourteen views; a null listener is passed through
        // as well, replacing any earlier one with null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.topBar.setOnClickListener(clickListener);
            this.leftPanel.setOnClickListener(clickListener);
            this.centerLayout.setOnClickListener(clickListener);
            this.rightPanel.setOnClickListener(clickListener);
            this.playIcon.setOnClickListener(clickListener);
            this.pauseIcon.setOnClickListener(clickListener);
            this.stopIcon.setOnClickListener(clickListener);
            this.firstLabel.setOnClickListener(clickListener);
            this.secondLabel.setOnClickListener(clickListener);
            this.thirdLabel.setOnClickListener(clickListener);
            this.fourthLabel.setOnClickListener(clickListener);
            this.fifthLabel.setOnClickListener(clickListener);
            this.sixthLabel.setOnClickListener(clickListener);
            this.statusText.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
