/*
 * Binds a rounded card layout that has no variables. mapBindings places the root ConstraintLayout
 * in slot 0 and nine id-mapped views in slots 1 to 9. The constructor hands them to the base,
 * clears the root's tag and registers on the root, and executeBindings only clears the dirty
 * flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class ShapeCardBinding2 extends RoundAvatarBinding {

    /**
     * Nine view ids mapped to slots 1 to 9. These views carry no binding tags, so only the root
     * needs its tag cleared.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298168, 1);
        sViewsWithIds.put(2131298169, 2);
        sViewsWithIds.put(2131298249, 3);
        sViewsWithIds.put(2131297217, 4);
        sViewsWithIds.put(2131297770, 5);
        sViewsWithIds.put(2131298099, 6);
        sViewsWithIds.put(2131296508, 7);
        sViewsWithIds.put(2131296437, 8);
        sViewsWithIds.put(2131298379, 9);
    }

    public ShapeCardBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }

    /**
     * Slots are passed in the order of the base constructor's parameters, not slot order; for
     * example, slot 8 comes first. Moving one binds a view to the wrong field.
     */
    private ShapeCardBinding2(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0
                , (AppCompatImageView) objects[8]
                , (AppCompatImageView) objects[7]
                , (ConstraintLayout) objects[0]
                , (AppCompatImageView) objects[4]
                , (RoundRectView) objects[5]
                , (TextView) objects[6]
                , (TextView) objects[1]
                , (AppCompatImageView) objects[2]
                , (TextView) objects[3]
                , (View) objects[9]
        );
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Returns true from construction until the first executeBindings, since invalidateAll sets the
     * flags to 1 and nothing else sets them again except another invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
