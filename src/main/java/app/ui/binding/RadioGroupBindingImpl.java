/*
 * Binding for a RadioGroup of three options that share one click handler. Slots 4 to 6 are found
 * by id, and slots 1 to 3 are the three tagged RadioButtons. setClickHandler and invalidateAll
 * each set a dirty bit, and executeBindings applies the current handler to the three options
 * whenever either bit is set.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class RadioGroupBindingImpl extends RadioGroupBinding2  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297751, 4);
        sViewsWithIds.put(2131297695, 5);
        sViewsWithIds.put(2131296435, 6);
    }
    public long mDirtyFlags = -1L;

    public RadioGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private RadioGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.originalSizeOption.setTag(null);
        this.lightCompressOption.setTag(null);
        this.deepCompressOption.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        // Storing the handler before raising bit 0x1 lets a rebind that sees the bit read the new
        // value.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property-change callbacks receive field id 1 here; the option views are updated later,
        // in executeBindings.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        // Example: invalidateAll leaves 0x2 and setClickHandler adds 0x1, giving 0x3. Either bit
        // passes the 0x3 mask, so one pass sets the same listener on all three options, and a
        // second pass with flags at 0 touches nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            this.originalSizeOption.setOnClickListener(clickHandler);
            this.lightCompressOption.setOnClickListener(clickHandler);
            this.deepCompressOption.setOnClickListener(clickHandler);
        }
    }

    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
