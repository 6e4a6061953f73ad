/*
 * Binds a LinearLayout-rooted layout with two text views, an image view and a RecyclerView, and
 * passes them to the ListHeaderBinding3 constructor. The public constructor maps the view tree
 * into a five-slot array, and the private one unpacks it by slot. The layout has no variables, so
 * executeBindings only clears the flag set by invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerCardBinding extends ListHeaderBinding3 {

    /**
     * Id-to-slot table for slots 1 to 4. Two of these ids also appear in other tables in this
     * package, because one id can be used in several layouts.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297790, 1);
        sViewsWithIds.put(2131296494, 2);
        sViewsWithIds.put(2131297099, 3);
        sViewsWithIds.put(2131296554, 4);
    }

    public long dirtyFlags = -1L;

    public RecyclerCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private RecyclerCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView is in slot 1 but goes last, and the text views from slots 2 and 4 go
        // first, to match the superclass parameter order.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[4],
                (AppCompatImageView) bindings[3], (RecyclerView) bindings[1]);

        ((LinearLayout) bindings[0]).setTag(null);

        // Registers this binding on the root view under the dataBinding tag key.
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
