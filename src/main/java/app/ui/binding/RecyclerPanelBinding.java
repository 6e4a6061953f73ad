/*
 * Binds a list page where the back button, title, create-folder button and empty view all share
 * one click listener. setClickListener stores the listener, sets dirty bit 0 and requests a
 * rebind. executeBindings takes a snapshot of the flags and clears them under the lock. If bit 0
 * or bit 1 was set, it attaches the current listener to all four views. invalidateAll sets bit 1,
 * so the constructor's call, or any later one, reapplies the listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.rectificationlib.R;

public class RecyclerPanelBinding extends ListPageBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    // bit 0: click listener changed, bit 1: full invalidation
    public long mDirtyFlags = -1L;

    public RecyclerPanelBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root) {
        // Size 7 covers slot 0 for the root, slots 1 to 4 for the four clickable views, and slots
        // 5 and 6 from sViewsWithIds. Slots 1 to 4 are not in sViewsWithIds, so mapBindings finds
        // those views by their tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // bindings: the layout's views, indexed as in sViewsWithIds
    private RecyclerPanelBinding(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageButton) bindings[1], (TextView) bindings[3],
                (AppCompatImageButton) bindings[2],
                (TextView) bindings[4], (RecyclerView) bindings[6],
                (TextView) bindings[5]);

        // Those tags served only to locate the views during mapBindings. Clearing them leaves each
        // view's tag free for other uses.
        this.btnBack.setTag(null);
        this.titleView.setTag(null);
        this.btnCreateFolder.setTag(null);
        this.emptyView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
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
        View.OnClickListener clickListener = mClickListener;
        // The mask 0x3 covers both bits, so flags of 2 after invalidateAll or 1 after
        // setClickListener both pass. A null listener is applied as well, which removes any
        // listener set before.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnBack.setOnClickListener(clickListener);
            this.titleView.setOnClickListener(clickListener);
            this.btnCreateFolder.setOnClickListener(clickListener);
            this.emptyView.setOnClickListener(clickListener);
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Observers are told that property id 1 changed before the rebind is requested.
        notifyPropertyChanged(1);
        requestRebind();
    }

}
