/*
 * Binds a layout whose root FrameLayout holds eight views found by id, and hands those views to
 * the ActionBarBinding constructor as typed fields. The public constructor walks the view tree
 * once into a nine-slot array, and the private one unpacks that array by slot number. The layout
 * has no variables, so the dirty-flag cycle only tracks whether a pass is pending: invalidateAll
 * sets a bit and calls requestRebind, and executeBindings clears the bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class ButtonListBinding extends ActionBarBinding {

    /**
     * Maps each view id to its slot in the bindings array. The ids fill slots 1 to 8, and slot 0
     * is the root, which is found by its binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296439, 1);
        sViewsWithIds.put(2131298126, 2);
        sViewsWithIds.put(2131296494, 3);
        sViewsWithIds.put(2131297218, 4);
        sViewsWithIds.put(2131298147, 5);
        sViewsWithIds.put(2131296554, 6);
        sViewsWithIds.put(2131297252, 7);
        sViewsWithIds.put(2131298207, 8);
    }

    /**
     * -1 sets every bit, so the binding reports pending work until the constructor's invalidateAll
     * narrows the value to 1.
     */
    public long dirtyFlags = -1L;

    public ButtonListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ButtonListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type at that slot in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (ImageButton) bindings[1], (LinearLayout) bindings[3],
                (LinearLayout) bindings[6], (ImageView) bindings[4], (ImageView) bindings[7],
                (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[8]);

        ((FrameLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
