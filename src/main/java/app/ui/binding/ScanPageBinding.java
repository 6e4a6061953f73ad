/*
 * Binds a page whose ConstraintLayout root holds fourteen id-mapped views: two ImageButtons, two
 * AppCompatImageViews, three LinearLayouts, two Spaces, four TextViews and one plain View. All of
 * them are passed to ContentLayoutBinding. The constructor maps them in a single mapBindings call,
 * then clears the root tag, registers the binding on the root and marks it dirty. With no
 * variables, dirtyFlags is the only state, toggled between 1 and 0 by invalidateAll and
 * executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScanPageBinding extends ContentLayoutBinding {
    public static final SparseIntArray viewsWithIds;

    static {
        // Fourteen entries numbered 1 to 14; each value is the slot a view lands in, regardless of
        // the order of the keys.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131296439, 1);
        viewsWithIds.put(2131297911, 2);
        viewsWithIds.put(2131297906, 3);
        viewsWithIds.put(2131296395, 4);
        viewsWithIds.put(2131297351, 5);
        viewsWithIds.put(2131298137, 6);
        viewsWithIds.put(2131298154, 7);
        viewsWithIds.put(2131298209, 8);
        viewsWithIds.put(2131298162, 9);
        viewsWithIds.put(2131297419, 10);
        viewsWithIds.put(2131297130, 11);
        viewsWithIds.put(2131297337, 12);
        viewsWithIds.put(2131297071, 13);
        viewsWithIds.put(2131296531, 14);
    }

    public long dirtyFlags = -1;

    public ScanPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 15 is the root at index 0 plus the fourteen entries above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15,
                null, viewsWithIds));
    }

    // views[0] is the root layout; the others follow the indexes in viewsWithIds
    private ScanPageBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Arguments follow ContentLayoutBinding's parameter order, so the indexes are scattered;
        // for example, the first argument is views[4] as a plain View and the second is views[1]
        // as an ImageButton. Each cast must match the view found at that id, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0,
                (View) views[4],
                (ImageButton) views[1],
                (ImageButton) views[14],
                (AppCompatImageView) views[13],
                (AppCompatImageView) views[11],
                (LinearLayout) views[12],
                (LinearLayout) views[5],
                (LinearLayout) views[10],
                (Space) views[3],
                (Space) views[2],
                (TextView) views[6],
                (TextView) views[7],
                (TextView) views[9],
                (TextView) views[8]);

        ((ConstraintLayout) views[0]).setTag(null);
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
