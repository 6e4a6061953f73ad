/*
 * Concrete binding for a search bar inside a FrameLayout root, using the id table below to have
 * mapBindings fill a nine-slot array. The constructor hands slots 3, 2, 5, 7, 1, 8, 4 and 6 to
 * SearchBarBinding5. These become a LinearLayout, a ClearEditTextView, an image, four text views
 * and a plain view. With no binding expressions, the dirty flag only records whether a rebind is
 * pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;
import com.zaltevio.frame.views.ClearEditTextView;

public class SearchBarBinding6 extends SearchBarBinding5 {

    public static final SparseIntArray sViewsWithIds=new SparseIntArray();
    /**
     * Has no initializer; the private constructor sets it to -1 after the superclass constructor
     * returns, and invalidateAll then sets it to 1.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131298101, 1);
        sViewsWithIds.put(2131296800, 2);
        sViewsWithIds.put(2131296573, 3);
        sViewsWithIds.put(2131298261, 4);
        sViewsWithIds.put(2131297283, 5);
        sViewsWithIds.put(2131298393, 6);
        // The cancel text uses a named id from the library's R class and lands in slot 7, the
        // fourth view passed up.
        sViewsWithIds.put(R.id.tv_cancel, 7);
        sViewsWithIds.put(2131298242, 8);
    }

    public SearchBarBinding6(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private SearchBarBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (ClearEditTextView) bindings[2], (ImageView) bindings[5], (TextView) bindings[7], (TextView) bindings[1], (TextView) bindings[8], (TextView) bindings[4], (View) bindings[6]);
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
