/*
 * Binds a layout with a FrameLayout root to the sixteen views that CardListBinding2's constructor
 * takes, and binds no variables. The public constructor asks mapBindings for a 17-slot array, with
 * slot 0 for the root and slots 1 to 16 for the views keyed in viewIds. The private constructor
 * then casts each slot to the type its position expects. Rebinding has nothing to push to the
 * views, so the dirty flag only records whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

public class CardInfoBinding2 extends CardListBinding2 {

    /**
     * Maps each view id in the layout to its slot in the bindings array. These indexes must stay
     * in step with the casts in the private constructor, or a cast there fails at runtime.
     */
    public static final SparseIntArray viewIds;

    /**
     * Starts at -1 (every bit set), so the binding counts as pending until the constructor's
     * invalidateAll sets it to 1 and the first executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131298024, 1);
        viewIds.put(2131297137, 2);
        viewIds.put(2131296628, 3);
        viewIds.put(2131297079, 4);
        viewIds.put(2131297535, 5);
        viewIds.put(2131297136, 6);
        viewIds.put(2131297796, 7);
        viewIds.put(2131297120, 8);
        viewIds.put(2131297536, 9);
        viewIds.put(2131297138, 10);
        viewIds.put(2131296360, 11);
        viewIds.put(2131297074, 12);
        viewIds.put(2131297534, 13);
        viewIds.put(2131297135, 14);
        viewIds.put(2131296633, 15);
        viewIds.put(2131297866, 16);
    }

    public CardInfoBinding2(DataBindingComponent bindingComponent, View root) {
        // The 17 is the slot count: the root plus the sixteen ids in viewIds. The null means the
        // layout has no included layouts to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, viewIds));
    }

    private CardInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow CardListBinding2's parameter order exactly; for example, the first
        // view handed over is slot 11, cast to RelativeLayout.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[11], (RelativeLayout) bindings[3], (TextView) bindings[15], (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[8], (TextView) bindings[14], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[10], (TextView) bindings[13], (TextView) bindings[5], (TextView) bindings[9], (RelativeLayout) bindings[7], (TextView) bindings[16], (TextView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets DataBindingUtil return this same instance for
        // the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no bound expressions, executing only marks the binding clean, so
            // hasPendingBindings turns false.
            this.mDirtyFlags = 0;
        }
    }
}
