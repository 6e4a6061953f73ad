/*
 * Binds a layout whose FrameLayout root holds two RoundRectView shapes and a TextView, and passes
 * them to RoundRectBinding4. The TextView's key comes from the imported R class, and the shapes
 * use literal ids. The constructor maps the tree, clears the root tag, registers on the root and
 * requests a rebind. executeBindings then only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class RoundedCardBinding extends RoundRectBinding4 {
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The TextView takes index 1 and the two literal ids take 2 and 3, giving a 4-element
        // array with the root at 0.
        viewsWithIds.put(R.id.tv_text, 1);
        viewsWithIds.put(2131296518, 2);
        viewsWithIds.put(2131296422, 3);
    }

    public long dirtyFlags = -1;

    public RoundedCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                null, viewsWithIds));
    }

    // views[0] is the root layout; the others follow the indexes in viewsWithIds
    private RoundedCardBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The superclass takes the two shapes first, in reverse index order (3, then 2), followed
        // by the TextView at 1.
        super(bindingComponent, root, 0,
                (RoundRectView) views[3],
                (RoundRectView) views[2],
                (TextView) views[1]);

        ((FrameLayout) views[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return dirtyFlags != 0;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }

        requestRebind();
    }
}
