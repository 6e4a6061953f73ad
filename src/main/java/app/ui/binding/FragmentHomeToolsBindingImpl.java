/*
 * Turns an inflated fragment_home_tools root into its binding. mapBindings walks the tree and
 * drops each id-listed view into its slot, and the private constructor casts those slots into the
 * base class's fields. The dirty-flag methods answer the data-binding scheduler; because nothing
 * is bound, a rebind pass has no view work to do.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavio.wenldbanner.CylavioBanner;
import com.zaltevio.recognize.R;

/**
 * Binding for fragment_home_tools. Slot 0 is the root; the seven views are found by id in slots 1..7. Nothing is
 * bound, so a pass only clears the flags.
 */
public class FragmentHomeToolsBindingImpl extends FragmentHomeToolsBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 1);
        sViewsWithIds.put(R.id.text_view, 2);
        sViewsWithIds.put(R.id.btn_search, 3);
        sViewsWithIds.put(R.id.btn_manager, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.rv_menu, 6);
        sViewsWithIds.put(R.id.rv, 7);
    }

    public long mDirtyFlags = -1L;

    public FragmentHomeToolsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven ids take slots 1 to 7, so the array has length 8 with the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentHomeToolsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor wants the banner first, so the slots go out of order: 5, 4, 3, 1,
        // 7, 6, 2. Each cast must match the view's type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0,
                (CylavioBanner) bindings[5],
                (ImageView) bindings[4],
                (ImageView) bindings[3],
                (LinearLayout) bindings[1],
                (RecyclerView) bindings[7],
                (RecyclerView) bindings[6],
                (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the library's dataBinding tag, so it can be found
        // again from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
