/*
 * Binds a header layout whose single title view is found through the library's R.id.tv_title. No
 * values are applied, so a rebind only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;

public class HeaderBinding extends TextBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
    }

    public long mDirtyFlags = -1;

    public HeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 is the outer RelativeLayout and slot 1 is the title view, which is
        // passed to TextBinding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private HeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding(root) return this
        // instance later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays dirty until executeBindings has run after the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
