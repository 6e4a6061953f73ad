/*
 * Binds a card grid layout by walking its view tree once with mapBindings into a 16-slot array,
 * then casting those slots into the views that the CardInfoBinding constructor takes. No values
 * are pushed into the views. mDirtyFlags only records whether a binding pass is pending:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each under the
 * object's own lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class CardGridBinding extends CardInfoBinding {

    /**
     * Maps layout view ids to slots in the mapped array; slot 0 holds the card view, so ids take
     * slots 1 to 15, matching the size 16 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public CardGridBinding(DataBindingComponent settings, View view) {
        this(settings, view, ViewDataBinding.mapBindings(settings, view, 16, null, sViewsWithIds));
    }

    private CardGridBinding(DataBindingComponent settings, View view, Object[] objects) {
        // Slot order differs from argument order, so each cast must match the class of the view
        // whose id maps to that slot; a mismatch throws ClassCastException here, at construction.
        super(settings, view, 0, (android.widget.LinearLayout) objects[1], (androidx.cardview.widget.CardView) objects[0], (android.widget.ImageView) objects[4], (android.widget.ImageView) objects[7], (android.widget.ImageView) objects[10], (android.widget.ImageView) objects[13], (android.widget.LinearLayout) objects[3], (android.widget.LinearLayout) objects[6], (android.widget.LinearLayout) objects[9], (android.widget.LinearLayout) objects[12], (android.widget.Space) objects[2], (android.widget.Space) objects[15], (android.widget.TextView) objects[5], (android.widget.TextView) objects[8], (android.widget.TextView) objects[11], (android.widget.TextView) objects[14]);
        // All bits set marks everything dirty while the views are wired; invalidateAll below then
        // replaces it with 0x1.
        mDirtyFlags = -1L;
        cardView.setTag(null);
        // Tagging the root with this binding lets the data binding library find the binding again
        // from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass: nothing is copied into the views, and
            // hasPendingBindings reports false until invalidateAll runs again.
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
            // Assigning rather than OR-ing is enough because 0x1 is the only bit any method here
            // tests or sets after construction.
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296623, 1);
        sViewsWithIds.put(2131297901, 2);
        sViewsWithIds.put(2131297330, 3);
        sViewsWithIds.put(2131297156, 4);
        sViewsWithIds.put(2131298064, 5);
        sViewsWithIds.put(2131297331, 6);
        sViewsWithIds.put(2131297157, 7);
        sViewsWithIds.put(2131298065, 8);
        sViewsWithIds.put(2131297332, 9);
        sViewsWithIds.put(2131297158, 10);
        sViewsWithIds.put(2131298066, 11);
        sViewsWithIds.put(2131297333, 12);
        sViewsWithIds.put(2131297159, 13);
        sViewsWithIds.put(2131298067, 14);
        sViewsWithIds.put(2131297902, 15);
    }

}
