/*
 * Binds a FrameLayout-rooted item layout with an image, two text views and two LinearLayouts, and
 * passes them to the TextPairBinding constructor. The public constructor maps the tree into a
 * six-slot array, and the private one unpacks it. The layout has no variables, so executeBindings
 * only clears the pending flag that invalidateAll set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class ImageTextItemBinding extends TextPairBinding {

    /**
     * Id-to-slot table that fills slots 1 to 5. Slot 0 is the root, found by its binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296395, 1);
        sViewsWithIds.put(2131297410, 2);
        sViewsWithIds.put(2131298125, 3);
        sViewsWithIds.put(2131296522, 4);
        sViewsWithIds.put(2131297356, 5);
    }

    public long dirtyFlags = -1L;

    public ImageTextItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ImageTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the TextPairBinding parameters need, not in slot order.
        // For example, slot 4, a TextView, goes second, and slot 3, an AppCompatTextView, goes
        // last.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[4],
                (LinearLayout) bindings[5], (LinearLayout) bindings[2], (AppCompatTextView) bindings[3]);

        ((FrameLayout) bindings[0]).setTag(null);

        // Registers this binding on the root so it can be looked up from the view.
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
