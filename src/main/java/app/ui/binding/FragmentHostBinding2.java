/*
 * Binds a host layout to FragmentHostBinding: two image views and a FragmentContainerView inside a
 * RelativeLayout. The private constructor hands the collected views to the parent, clears the
 * container's tag and registers itself on the root. The flag word only records whether a rebind is
 * pending, because executeBindings writes no view properties.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.fragment.app.FragmentContainerView;

public class FragmentHostBinding2 extends FragmentHostBinding {

    public static final SparseIntArray viewIdMap =
            new SparseIntArray();

    public long pendingFlags = -1;

    static {
        viewIdMap.put(2131297224, 1);
        viewIdMap.put(2131297289, 2);
        // This key is a resource constant rather than a literal, but it plays the same role: the
        // matching view lands in slot 3.
        viewIdMap.put(R.id.fragment_container, 3);
    }

    public FragmentHostBinding2(DataBindingComponent component,
                                View root) {
        // The array has four slots: the root in slot 0 and one slot for each id map entry.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewIdMap));
    }

    private FragmentHostBinding2(DataBindingComponent component, View root, Object[] map) {
        super(component, root, 0,
                (AppCompatImageView) map[1],
                (AppCompatImageView) map[2],
                (FragmentContainerView) map[3],
                (RelativeLayout) map[0]);
        // Clears the tag left on the parent's container view after mapping.
        this.container.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Sets the flag and schedules the first binding pass.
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
            pendingFlags = 0;
        }
    }
}
