/*
 * Wires a banner layout, a FrameLayout root with five child views, into the typed fields of its
 * superclass. The layout carries no binding expressions, so the dirty-flag methods only record
 * whether the first binding pass is still pending, and executeBindings has nothing to set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.cylavio.wenldbanner.CylavioBanner;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class BannerBindingImpl2 extends BannerBinding3 {
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction until
     * executeBindings first clears it.
     */
    public long mDirtyFlags = -1;

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public BannerBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array by walking the view tree: slot 0 is the root, and
        // slots 1 to 5 are the views whose ids VIEW_IDS lists.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private BannerBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CylavioBanner) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (ImageView) bindings[2], (RoundRectView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Storing the binding on the root under the library's dataBinding id lets the data binding
        // library find this object again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // View ids mapped to their binding slots
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(2131298384, 1);
        sparseIntArray.put(2131297268, 2);
        sparseIntArray.put(2131296386, 3);
        sparseIntArray.put(2131296435, 4);
        sparseIntArray.put(2131296451, 5);
    }
}
