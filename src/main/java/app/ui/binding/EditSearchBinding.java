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

/**
 * Binds a click listener to ivBack (the back text) only. The other views are just mapped.
 */
public class EditSearchBinding extends EditSearchBindingBase {

    public static final SparseIntArray viewIdToIndex;

    // Bit 1 marks a new click listener, bit 2 a full rebind.
    public long dirtyFlags;

    @SuppressWarnings("UnusedDeclaration")
    public EditSearchBinding(DataBindingComponent bindingComponent, View root) {
        // This is a 6-slot array. Slots 2 to 5 come from viewIdToIndex, and the root and
        // ivBack (slot 1) come from binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdToIndex));
    }

    // Receives the views mapped once by the public constructor.
    private EditSearchBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, 0, (TextView) objArr[1], (EditText) objArr[3], (LinearLayout) objArr[2], (LinearLayout) objArr[5], (RecyclerView) objArr[4]);
        this.dirtyFlags = -1;
        // Clears the binding tag that was used to find ivBack (the back text).
        this.ivBack.setTag((Object) null);
        ((LinearLayout) objArr[0]).setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        View.OnClickListener onClickListener;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copy and clear under the lock, so a listener set mid-pass marks the next pass
            // instead of being lost.
            this.dirtyFlags = 0;
        }
        onClickListener = this.clickListener;
        // Mask 3 matches a new listener (bit 1) or a full rebind (bit 2). A null listener is
        // applied as null.
        if ((dirtyFlags & 3) != 0) {
            this.ivBack.setOnClickListener(onClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full rebind bit is kept distinct from the listener bit.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // The OR keeps any pending full rebind.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(2131297359, 2);
        viewIdToIndex.put(2131296811, 3);
        viewIdToIndex.put(2131297372, 5);
        viewIdToIndex.put(R.id.recyclerView, 4);
    }
}
