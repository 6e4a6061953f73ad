/*
 * Binds a card layout in which three tagged views, code, activity and title, share one click
 * listener. The constructor fills a 15-slot array from tags and the id table, passes the views to
 * HeaderBinding2 and requests a first pass. setClickListener sets bit 1 and invalidateAll sets bit
 * 2. executeBindings applies the listener whenever either bit is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.pytorch.R;

public class CardContentBinding extends HeaderBinding2 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 4 to 14. Slots 1 to 3 are found by tag and have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(2131297351, 5);
        sViewsWithIds.put(2131298137, 6);
        sViewsWithIds.put(2131298154, 7);
        sViewsWithIds.put(2131298209, 8);
        sViewsWithIds.put(2131298162, 9);
        sViewsWithIds.put(2131297130, 10);
        sViewsWithIds.put(2131297071, 11);
        sViewsWithIds.put(2131297732, 12);
        sViewsWithIds.put(2131298150, 13);
        sViewsWithIds.put(2131296745, 14);
    }

    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 2.
     */
    public long dirtyFlags = -1L;

    public CardContentBinding(DataBindingComponent bindingComponent, View root) {
        // There are no includes, so null is passed for the include table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private CardContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (ImageView) bindings[14]
                , (AppCompatImageView) bindings[11]
                , (AppCompatImageView) bindings[10]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[1]
                , (RelativeLayout) bindings[12]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[8]
        );
        this.code.setTag(null);
        this.activity.setTag(null);
        this.title.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The first pass is requested only after all views are stored and their tags cleared.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The snapshot and clear happen under the lock, so a listener set during a pass leaves bit
        // 1 for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        // Example: setClickListener gives flags 1 and invalidateAll gives 2. Either value matches
        // 0x3, and the same listener, possibly null, goes to all three views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.code.setOnClickListener(clickListener);
            this.activity.setOnClickListener(clickListener);
            this.title.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment drops any pending bit 1, which loses nothing because bit 2 alone
            // passes the 0x3 test.
            dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // Bit 1 marks only a listener change.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

}
