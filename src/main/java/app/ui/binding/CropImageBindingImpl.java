package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.davemorrissey.labs.subscaleview.CropSubImageView;

/**
 * The root at bindings[0] is a LinearLayout. The four layouts share one click
 * listener.
 */
public class CropImageBindingImpl extends CropPageBinding {

    // view ids of the layout mapped to their index in the bindings array
    public static final SparseIntArray sViewIds;
    static {
        // Only indices 5 to 10 are found by id; 0 to 4 are not listed.
        sViewIds = new SparseIntArray();
        sViewIds.put(2131296722, 5);
        sViewIds.put(2131297342, 6);
        sViewIds.put(2131297255, 7);
        sViewIds.put(2131297256, 8);
        sViewIds.put(2131297254, 9);
        sViewIds.put(2131297253, 10);
    }

    // bit 0: click listener changed, bit 1: full rebind pending
    public long mDirtyFlags = -1L;

    public CropImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is one above the highest index read below, bindings[10].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewIds));
    }
    private CropImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (CropSubImageView) bindings[5]
            , (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[8]
            , (LinearLayout) bindings[6]
            );
        this.topLayout.setTag(null);
        this.middleLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.footerLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The next executeBindings pass after this sets the still-null clickListener on the four views.
        invalidateAll();
    }

    // marks everything dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces rather than ORs; 0x2 by itself passes the 0x3 test.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    // applies the pending changes to the views
    @Override
    public void executeBindings() {
        // Flags are read and cleared in one locked step. A setClickListener call during the pass
        // therefore marks the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;
        // Example: after only setClickListener the flags are 0x1. 0x1 & 0x3 is nonzero, so all
        // four listeners are replaced.
        if ((dirtyFlags & 0x3L) != 0) {
            this.topLayout.setOnClickListener(clickListener);
            this.middleLayout.setOnClickListener(clickListener);
            this.bottomLayout.setOnClickListener(clickListener);
            this.footerLayout.setOnClickListener(clickListener);
        }
    }

    // whether changes are waiting to be applied
    @Override
    public  boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
