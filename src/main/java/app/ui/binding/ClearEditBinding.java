/*
 * Binds a layout that holds a ClearEditTextView, three TextViews and a plain View and has no
 * binding expressions, so its dirty flag only records whether a pass is pending. The public
 * constructor maps the root's views into six slots. The private one casts them into the superclass
 * fields, tags the root with this binding and requests a first pass. executeBindings then only
 * clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;
import com.zaltevio.frame.views.ClearEditTextView;

public class ClearEditBinding extends SearchInputBinding2 {

    /**
     * Keys are view ids and values are slots in the bindings array; slot 0 is left for the root.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 before
     * any pass runs.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131298101, 1);
        viewIdMap.put(2131296800, 2);
        viewIdMap.put(2131298393, 3);
        viewIdMap.put(R.id.tv_cancel, 4);
        viewIdMap.put(2131298242, 5);
    }

    /**
     * Example: mapBindings fills six slots, with the root in slot 0 and the five mapped views in
     * slots 1 to 5, which the private constructor reorders into the superclass's parameter order.
     */
    public ClearEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private ClearEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ClearEditTextView) bindings[2], (TextView) bindings[4],
            (TextView) bindings[1], (TextView) bindings[5], (View) bindings[3]);
        FrameLayout rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding again.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

}
