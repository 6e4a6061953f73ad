/*
 * Wires one click listener onto four views of a header whose fields come from ToolbarBinding2.
 * Construction maps eight slots, binds a nested layout found in slot 5, untags the views and the
 * root, and requests a first rebind. setClickListener stores the listener and sets bit 1, and
 * invalidateAll sets bit 2. executeBindings clears the flags under the lock and attaches the
 * listener whenever either bit was set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class ShopHeaderBinding extends ToolbarBinding2 {
    public static final SparseIntArray sViewIdIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Only slots 6 and 7 are found by id. Slots 1 to 5 and the root come from binding tags in
        // the layout.
        sViewIdIndex.put(2131297216, 6);
        sViewIdIndex.put(2131298126, 7);
    }

    public ShopHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewIdIndex));
    }

    private ShopHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] arr) {
        super(bindingComponent, view, 0,
                (TextView) arr[2],
                (TextView) arr[3],
                (TextView) arr[4],
                (ImageButton) arr[1],
                (ImageView) arr[6],
                (TextView) arr[7]);
        this.dirtyFlags = -1L;
        this.allocTotal.setTag(null);
        this.progress.setTag(null);
        this.finish.setTag(null);
        this.editGoods.setTag(null);
        if (arr[5] != null) {
            // Slot 5 holds the root of a nested layout, and binding it gives that layout its own
            // binding object. The null check skips the call when no view filled the slot.
            DataBindingUtil.bind((View) arr[5]);
        }
        LinearLayout linearLayout = (LinearLayout) arr[0];
        linearLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener listener = this.mClickListener;
        // Example: after setClickListener alone, j is 1 and j & 3 is 1, so all four views get the
        // listener. A null listener is attached the same way, which removes their click handlers.
        if ((j & 3) != 0) {
            this.allocTotal.setOnClickListener(listener);
            this.progress.setOnClickListener(listener);
            this.finish.setOnClickListener(listener);
            this.editGoods.setOnClickListener(listener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // app.ui.binding.ToolbarBinding2
    public void setClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
