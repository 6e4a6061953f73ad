/*
 * Binds a preview layout whose root is itself a RotationLayout, passing it to
 * RotationTouchBinding6 together with a FrameLayout, an AppCompatImageView, a TouchLayout2 and
 * three TextViews. Unlike the other bindings, the root at index 0 is handed to the superclass as
 * an argument. Its tag is then cleared through the inherited field rotateLayout.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.RotationLayout;
import com.zaltevio.recognize.ui.view.TouchLayout2;

public class ScanPreviewBinding extends RotationTouchBinding6 {
    public static final SparseIntArray viewsWithIds;

    static {
        // Six entries take indexes 1 to 6, so mapBindings below builds 7 slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131298049, 1);
        viewsWithIds.put(2131296846, 2);
        viewsWithIds.put(2131297165, 3);
        viewsWithIds.put(2131298152, 4);
        viewsWithIds.put(2131298106, 5);
        viewsWithIds.put(2131298249, 6);
    }

    public long dirtyFlags = -1;

    public ScanPreviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                null, viewsWithIds));
    }

    // views[0] is the root layout; the others follow the indexes in viewsWithIds
    private ScanPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Index 0 appears as the third argument and is cast to RotationLayout, so this layout's
        // root must be of that type or the cast fails.
        super(bindingComponent, root, 0,
                (FrameLayout) views[2],
                (AppCompatImageView) views[3],
                (RotationLayout) views[0],
                (TouchLayout2) views[1],
                (TextView) views[5],
                (TextView) views[4],
                (TextView) views[6]);
        // rotateLayout is read right after super returns; if it were still null at this point,
        // this line would throw NullPointerException.
        this.rotateLayout.setTag(null);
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
        // Gives the same result as dirtyFlags != 0 in the other bindings, written as an explicit
        // branch.
        if (dirtyFlags != 0) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }

        requestRebind();
    }
}
