/*
 * Binds a six-slot dialog layout holding a title, an EditText and three text buttons. It has no
 * binding expressions, so its dirty flags only track invalidateAll and executeBindings just clears
 * them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;

public class EditDialogBinding extends EditDialogBindingBase {

    /**
     * Only bit 1 is used, and invalidateAll sets it. Accessed under this object's monitor.
     */
    public long mDirtyFlags;

    public static final SparseIntArray sViewsWithIds;

    public EditDialogBinding(DataBindingComponent bindingComponent, View view) {
        // Slot 0 is the root FrameLayout; sViewsWithIds lists slots 1 to 5.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The clear happens under the lock so that hasPendingBindings, which reads the same
            // field under that lock, sees a consistent value.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private EditDialogBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Arguments are not in index order: btnCancel (4) and btnSure (5) come first and
        // tv_title (1) comes last. Each cast must match the view type for that id. etContent is an
        // EditText.
        super(bindingComponent, view, 0, (TextView) objArr[4], (TextView) objArr[5], (EditText) objArr[2], (TextView) objArr[3], (TextView) objArr[1]);
        // invalidateAll overwrites this with 1 at the end of this constructor.
        this.mDirtyFlags = -1L;
        ((FrameLayout) objArr[0]).setTag(null);
        // Stores this binding on the root view under the data binding tag key, so it can be looked
        // up from the view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.etContent, 2);
        sViewsWithIds.put(R.id.tvOk, 3);
        sViewsWithIds.put(R.id.btnCancel, 4);
        sViewsWithIds.put(R.id.btnSure, 5);
    }
}
