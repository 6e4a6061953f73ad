/*
 * Binds a card layout whose root is a CardView to two child views, a TextView and an
 * AppCompatTextView, which are handed to the ProgressBaseBinding superclass. The constructor maps
 * the view tree once, clears the root's tag, registers the binding on the root view and schedules
 * a first pass. After that, executeBindings, hasPendingBindings and invalidateAll share only the
 * dirtyFlags value, under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.binding.base.ProgressBaseBinding;

public class CardBinding extends ProgressBaseBinding {
    /**
     * Maps each child view id to its slot in the array built by mapBindings; slot 0 is the root.
     */
    public static final SparseIntArray idIndexMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idIndexMap = sparseIntArray;
        sparseIntArray.put(2131296486, 1);
        idIndexMap.put(2131298134, 2);
    }

    public long dirtyFlags = -1L;

    public CardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, idIndexMap));
    }

    private CardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[1], (AppCompatTextView) bindings[2]);
        ((CardView) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
