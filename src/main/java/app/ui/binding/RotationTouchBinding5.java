/*
 * Binds a rotation and touch layout by mapping its view tree into nine slots and casting them into
 * the rotation layout, touch layout, image, text views and plain view that RotationTouchBinding4
 * takes. The binding carries no values. mDirtyFlags only marks a pending pass: invalidateAll sets
 * it, executeBindings clears it, and hasPendingBindings reads it, each under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class RotationTouchBinding5 extends RotationTouchBinding4 {

    /**
     * Ids map to slots 1 to 8; slot 0 is the rotation layout root, which gives the size 9 passed
     * to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public RotationTouchBinding5(DataBindingComponent settings, View view) {
        this(settings, view, ViewDataBinding.mapBindings(settings, view, 9, null, sViewsWithIds));
    }

    private RotationTouchBinding5(DataBindingComponent settings, View view, Object[] objects) {
        // Casts must agree with the classes of the views whose ids map to each slot, or
        // construction fails with ClassCastException.
        super(settings, view, 0, (android.widget.ImageView) objects[2], (com.zaltevio.recognize.ui.view.RotationLayout) objects[0], (com.zaltevio.recognize.ui.view.TouchLayout2) objects[1], (android.widget.TextView) objects[7], (android.widget.TextView) objects[5], (android.widget.TextView) objects[3], (android.widget.TextView) objects[8], (android.widget.TextView) objects[4], (android.view.View) objects[6]);
        // All bits dirty while the views are wired; invalidateAll then leaves only 0x1.
        mDirtyFlags = -1L;
        rotateLayout.setTag(null);
        // Lets the data binding library find this binding again from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is copied into the views; clearing the flags ends the pending pass.
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298049, 1);
        sViewsWithIds.put(2131297049, 2);
        sViewsWithIds.put(2131298245, 3);
        sViewsWithIds.put(2131298270, 4);
        sViewsWithIds.put(2131298152, 5);
        sViewsWithIds.put(2131298393, 6);
        sViewsWithIds.put(2131298106, 7);
        sViewsWithIds.put(2131298249, 8);
    }

}
