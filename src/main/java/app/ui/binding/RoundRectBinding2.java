/*
 * Binds a layout with a RoundRectView root and twelve mapped views, with no variables or
 * expressions: image views, text views, a ConstraintLayout, a LinearLayout, a FrameLayout, a
 * nested RoundRectView and a plain View. The public constructor maps thirteen slots. The private
 * one casts slots 1 to 12 into the superclass's parameter order, marks the root as bound and
 * requests a pass. Passes only clear the dirty flag, so hasPendingBindings is true just between an
 * invalidateAll and the next executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class RoundRectBinding2 extends CardBinding3 {

    /**
     * Every non-root view is found by id: twelve entries fill slots 1 to 12, leaving slot 0 for
     * the root.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * The constructor's invalidateAll sets it to 0x1, and executeBindings zeroes it.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131297150, 1);
        viewIdMap.put(2131298399, 2);
        viewIdMap.put(2131297217, 3);
        viewIdMap.put(2131297371, 4);
        viewIdMap.put(2131298168, 5);
        viewIdMap.put(2131298169, 6);
        viewIdMap.put(2131298249, 7);
        viewIdMap.put(2131297770, 8);
        viewIdMap.put(2131298099, 9);
        viewIdMap.put(2131296508, 10);
        viewIdMap.put(2131296437, 11);
        viewIdMap.put(2131298379, 12);
    }

    public RoundRectBinding2(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }

    private RoundRectBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: the first two arguments come from slots 11 and 10
        // and the last from slot 2, so any change to viewIdMap means rechecking these casts.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[10],
                (ConstraintLayout) bindings[1], (AppCompatImageView) bindings[3], (LinearLayout) bindings[4],
                (RoundRectView) bindings[8], (TextView) bindings[9], (TextView) bindings[5],
                (AppCompatImageView) bindings[6], (TextView) bindings[7], (View) bindings[12],
                (FrameLayout) bindings[2]);
        // The root is itself a RoundRectView, separate from the one in slot 8.
        RoundRectView rootLayout = (RoundRectView) bindings[0];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

}
