/*
 * Binds a card layout with ten view slots and no variables, so a bind pass only clears the dirty
 * flag. The public constructor lets mapBindings fill the slot array from the root. It then passes
 * selected slots to CardPanelBinding in that class's argument order, which is not slot order.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardBinding2 extends CardPanelBinding {
    /**
     * Keys are layout view ids and values are slot indexes 1 to 9; slot 0 is the root
     * ConstraintLayout.
     */
    public static final SparseIntArray VIEW_INDICES;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDICES = sparseIntArray;
        sparseIntArray.put(2131297906, 1);
        sparseIntArray.put(2131297911, 2);
        sparseIntArray.put(2131298398, 3);
        sparseIntArray.put(2131296463, 4);
        sparseIntArray.put(2131296586, 5);
        sparseIntArray.put(2131298390, 6);
        sparseIntArray.put(2131298391, 7);
        sparseIntArray.put(2131296587, 8);
        sparseIntArray.put(2131296439, 9);
    }

    public CardBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, VIEW_INDICES));
    }

    private CardBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (ImageButton) objArr[9], (TextView) objArr[4], (TextView) objArr[5], (FrameLayout) objArr[8], (Space) objArr[1], (Space) objArr[2], (ConstraintLayout) objArr[6], (ConstraintLayout) objArr[7], (CardView) objArr[3]);
        // invalidateAll below overwrites this with 1, so the binding starts with exactly one
        // pending pass.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is pushed to views; clearing the flag is what makes hasPendingBindings return
        // false afterward.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
