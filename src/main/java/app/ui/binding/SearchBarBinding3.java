/*
 * Binds a search bar layout and gives one click listener to its left icon, its title and its
 * search icon. setClickListener stores the listener and raises bit 0x2, invalidateAll raises 0x4,
 * and each requests a rebind. executeBindings swaps the flags out under the lock and sets the
 * listener on all three views when either bit is present.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.rectificationlib.R;

public class SearchBarBinding3 extends SearchBarBinding2 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 6 are found by id, one of them through the library's R.id.recyclerView; slots
        // 1 to 3 are not listed, so they are found by binding tag.
        sViewsWithIds.put(2131296811, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(2131297355, 6);
    }

    public long mDirtyFlags = -1;

    public SearchBarBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SearchBarBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the edit text in slot 4 is the third argument,
        // and the layout in slot 6 comes before the list in slot 5.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3],
                (AppCompatEditText) bindings[4], (AppCompatImageView) bindings[2],
                (LinearLayoutCompat) bindings[6], (RecyclerView) bindings[5]);
        this.iconLeft.setTag(null);
        this.titleText.setTag(null);
        this.iconSearch.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListenerListener = mClickListener;

        // The 0x6 mask covers the two bits this class sets. Example: invalidateAll alone leaves
        // 0x4, and 0x4 & 0x6 is 4, so the current listener, possibly null, is applied.
        if ((dirtyFlags & 0x6) != 0) {
            this.iconLeft.setOnClickListener(clickListenerListener);
            this.titleText.setOnClickListener(clickListenerListener);
            this.iconSearch.setOnClickListener(clickListenerListener);
        }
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        {
            notifyPropertyChanged(2);
        }
        requestRebind();
    }
}
