/*
 * Binds a search layout of five slots and wires its titleText view to a click listener.
 * setClickListener records bit 0x1 and invalidateAll sets 0x2, both under the instance lock, and
 * each then requests a rebind. executeBindings takes and clears the bits and applies the listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.rectificationlib.R;

public class SearchEditBinding extends SearchBinding3 {

    /**
     * Slots 2 to 4 are found by id; slot 1 is not listed, so mapBindings fills it from a binding
     * tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297359, 2);
        sViewsWithIds.put(2131296811, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public SearchEditBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots give indices 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // bindings holds the layout's views by index; index 0 is the root view
    private SearchEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A wrong slot in these arguments gives a cast failure or a view in the wrong superclass
        // field.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (EditText) bindings[3]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[4]
            );
        this.titleText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the library's dataBinding key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The field initializer has already run, so this replaces the all-ones value with 0x2.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The swap happens under the lock, so a concurrent setter leaves new bits for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Read outside the lock; the pass applies whatever listener is stored at this moment.
            View.OnClickListener clickListener = mClickListener;

        // 0x1 or 0x2 both pass the mask, so either a new listener or a full rebind sets the
        // listener, including null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setOnClickListener(clickListener);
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
            // Assignment drops a pending 0x1, which is harmless because the mask covers both bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // Written before the bit is set, so a pass that sees 0x1 reads the new listener.
        mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    // pending rebind flags: 0x1 click listener changed, 0x2 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
