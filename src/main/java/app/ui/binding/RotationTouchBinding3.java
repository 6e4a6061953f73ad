package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;

/**
 * Binds 9 slots, 0 to 8. Slot 0 is the RotationLayout and has no entry in sViewIdMap.
 */
public class RotationTouchBinding3 extends RotationTouchBinding2 {
    // View ids mapped to their slot in the bindings array
    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    /**
     * Stays -1 until the constructor's invalidateAll call sets it to 0x1. No other bit is used here.
     */
    public long mDirtyFlags = -1;

    static {
        sViewIdMap.put(2131298049, 1);
        sViewIdMap.put(R.id.tv_title, 2);
        sViewIdMap.put(2131298337, 3);
        sViewIdMap.put(2131298249, 4);
        sViewIdMap.put(2131298106, 5);
        sViewIdMap.put(2131298338, 6);
        sViewIdMap.put(2131298153, 7);
        sViewIdMap.put(2131298152, 8);
    }

    public RotationTouchBinding3(DataBindingComponent bindingComponent, View root) {
        // The slot count, 9, must stay above the highest mapped slot, 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewIdMap));
    }

    private RotationTouchBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.zaltevio.recognize.ui.view.RotationLayout) bindings[0]
            , (com.zaltevio.recognize.ui.view.TouchLayout2) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
        );
        this.rotateLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last, once fields and tags are set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view here depends on state, so a pass only clears the flags. hasPendingBindings then returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
