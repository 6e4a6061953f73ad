/*
 * Binds a FrameLayout-rooted layout with four text views and one plain view, and passes them to
 * the StatBarBinding constructor. The public constructor maps the tree into six slots, and the
 * private one unpacks them by slot. The layout has no variables, so executeBindings only clears
 * the flag set by invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;

public class TitleImageBinding extends StatBarBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // One key comes from a library R class and the others are raw ints. Both kinds are plain
        // int ids, so the table treats them the same.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(2131298091, 2);
        sViewsWithIds.put(2131298393, 3);
        sViewsWithIds.put(2131296494, 4);
        sViewsWithIds.put(2131296554, 5);
    }

    public long dirtyFlags = -1L;

    public TitleImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private TitleImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four TextViews go in slot order 4, 5, 2, 1 to match the superclass parameters, and
        // slot 3 is passed last as a plain View.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[2],
                (TextView) bindings[1], (View) bindings[3]);

        ((FrameLayout) bindings[0]).setTag(null);

        // The fully qualified R class is needed because the imported R refers to another library's
        // resources.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
