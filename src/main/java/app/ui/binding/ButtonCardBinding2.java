/*
 * Binds a layout with a ConstraintLayout root, a button and an image view to the fields of
 * ButtonImageBinding. The public constructor collects the views into an array, and the private
 * constructor hands them to the parent and registers the binding on the root. A single flag word
 * records whether a rebind is still due, and a rebind sets no view properties.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class ButtonCardBinding2 extends ButtonImageBinding {

    /**
     * Each key is a view id that mapBindings looks up, and each value is the array slot that
     * receives the matching view.
     */
    public static final SparseIntArray viewIdMap =
            new SparseIntArray();

    public long pendingFlags = -1;

    static {
        viewIdMap.put(2131297156, 1);
        viewIdMap.put(2131296439, 2);
    }

    public ButtonCardBinding2(DataBindingComponent component,
                              View root) {
        // The array has three slots: slot 0 holds the root, and slots 1 and 2 are filled through
        // viewIdMap.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, viewIdMap));
    }

    private ButtonCardBinding2(DataBindingComponent component, View root, Object[] map) {
        super(component, root, 0,
                (Button) map[2],
                (AppCompatImageView) map[1]);
        ((ConstraintLayout) map[0]).setTag(null);

        // Storing the binding under this tag lets it be looked up again from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view properties are written here, so the pass only clears the flag and
            // hasPendingBindings turns false.
            pendingFlags = 0;
        }
    }
}
