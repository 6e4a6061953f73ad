/*
 * Binds a layout whose root is a RelativeLayout holding one CylavioBanner. The constructor maps
 * the view tree once and hands the banner to the ViewBaseBinding superclass. The class has no
 * variables, so its only state is dirtyFlags: invalidateAll sets it to 1, executeBindings sets it
 * to 0, and hasPendingBindings reports whether it is non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavio.wenldbanner.CylavioBanner;

import app.binding.base.ViewBaseBinding;

public class BannerBinding4 extends ViewBaseBinding {
    /**
     * Maps a view id to its slot in the array that mapBindings returns. The single entry puts the
     * banner at index 1, which leaves index 0 for the root.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131296386, 1);
    }

    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 1, so a freshly built binding
     * reports pending bindings until executeBindings runs.
     */
    public long dirtyFlags = -1;

    public BannerBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 2 is the root plus the one entry in viewsWithIds, and it must grow
        // whenever an entry is added there.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                null, viewsWithIds));
    }

    // views[0] is the root layout; the others follow the indexes in viewsWithIds
    private BannerBinding4(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0,

                (CylavioBanner) views[1]);

        ((RelativeLayout) views[0]).setTag(null);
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
