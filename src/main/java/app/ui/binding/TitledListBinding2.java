/*
 * Binds a titled list layout: mapBindings fills six slots, with slot 0 the root and slots 1 to 5
 * found by id. Each slot is cast into a superclass field. No variables or listeners are bound, so
 * the dirty flags only drive hasPendingBindings, and a pass just clears them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.rectificationlib.R;

public class TitledListBinding2 extends RecordBinding {

    /**
     * Two keys come from a library R class and the rest are literal ids; each value is the slot
     * that view fills.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297751, 1);
        sViewsWithIds.put(2131296427, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(2131296607, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    public TitledListBinding2(DataBindingComponent bindingComponent, View root) {
        // 6 slots give indices 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // bindings holds the layout's views by index; index 0 is the root view
    private TitledListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, so a slot number in the wrong
        // position fails its cast or puts a view in the wrong field.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[5]
            , (RelativeLayout) bindings[1]
            , (AppCompatTextView) bindings[3]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the library's dataBinding key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The field initializer ran before this body, so the all-ones value is replaced here.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing is the whole pass; hasPendingBindings then reports false until the flags are set
            // again.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This reports true after construction or invalidateAll, and false once
            // executeBindings has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The call from the constructor turns the all-ones start value into 0x1; any
                // nonzero value marks a pass as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // pending rebind flags; all bits set until the first binding pass
    public long mDirtyFlags = 0xffffffffffffffffL;
}
