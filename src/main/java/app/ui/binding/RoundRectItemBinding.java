/*
 * Binds a seven-view item, whose root is a RoundRectView from the shape-of-view library, to
 * ClearInputBinding's fields: a FrameLayout, three image views and two text views. The id table
 * feeds mapBindings, and the private constructor casts and forwards the slots. The root is then
 * untagged and registered as the owner of this binding, and since no values are bound, the flag
 * methods only track a pending refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class RoundRectItemBinding extends ClearInputBinding {
    public static final SparseIntArray sViewIdIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewIdIndex.put(2131296849, 1);
        sViewIdIndex.put(2131297217, 2);
        sViewIdIndex.put(2131298177, 3);
        sViewIdIndex.put(2131298089, 4);
        sViewIdIndex.put(2131297200, 5);
        sViewIdIndex.put(2131297160, 6);
    }

    public RoundRectItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewIdIndex));
    }

    private RoundRectItemBinding(DataBindingComponent bindingComponent, View view, Object[] arr) {
        // Slots 6 and 5 are passed before slot 2, so ClearInputBinding's parameter order, not the
        // table, decides which field gets which view.
        super(bindingComponent, view, 0,
                (FrameLayout) arr[1],
                (AppCompatImageView) arr[6],
                (AppCompatImageView) arr[5],
                (AppCompatImageView) arr[2],
                (AppCompatTextView) arr[4],
                (AppCompatTextView) arr[3]);
        // Set to all bits here, then overwritten with 1 by invalidateAll below before any rebind
        // can read it.
        this.dirtyFlags = -1L;
        RoundRectView roundRectView = (RoundRectView) arr[0];
        roundRectView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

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
