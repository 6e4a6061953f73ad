/*
 * Maps a card layout's thirteen views into the typed fields of CardItemBinding2 and keeps the
 * dirty-flag bookkeeping that ViewDataBinding expects, but binds no values. The static table gives
 * each view found by id its slot. The public constructor collects the views, and the private one
 * casts each slot to its field type and registers the binding on the root.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class CardItemBinding3 extends CardItemBinding2 {
    /**
     * Keys are view ids and values are slots in the array that mapBindings fills. Slot 0 is not
     * listed because the root is found by its binding tag instead.
     */
    public static final SparseIntArray sViewIdIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewIdIndex.put(2131296734, 1);
        sViewIdIndex.put(2131297217, 2);
        sViewIdIndex.put(2131298168, 3);
        sViewIdIndex.put(2131298169, 4);
        sViewIdIndex.put(2131298249, 5);
        sViewIdIndex.put(2131298099, 6);
        sViewIdIndex.put(2131298113, 7);
        sViewIdIndex.put(2131298135, 8);
        sViewIdIndex.put(2131298239, 9);
        sViewIdIndex.put(2131296508, 10);
        sViewIdIndex.put(2131296437, 11);
        sViewIdIndex.put(2131298379, 12);
    }

    public CardItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The count of thirteen covers the table's largest index, 12, plus the root at slot 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, sViewIdIndex));
    }

    private CardItemBinding3(DataBindingComponent bindingComponent, View view, Object[] arr) {
        super(bindingComponent, view, 0,
                (AppCompatImageView) arr[11],
                (AppCompatImageView) arr[10],
                (CardView) arr[1],
                (ConstraintLayout) arr[0],
                (AppCompatImageView) arr[2],
                (TextView) arr[6],
                (TextView) arr[7],
                (TextView) arr[8],
                (TextView) arr[3],
                (AppCompatImageView) arr[4],
                (TextView) arr[9],
                (TextView) arr[5],
                (View) arr[12]);
        this.dirtyFlags = -1L;
        this.actionView.setTag(null);
        // Storing the binding under the dataBinding tag id lets it be recovered later from the
        // root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * No view expressions exist, so a pass only clears the flags, which turns hasPendingBindings
     * false until the next invalidateAll.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
