/*
 * Binds a LinearLayout layout that holds a text view and an ImageView, with no variables or
 * expressions. The public constructor maps three slots by id. The private one passes the image
 * from slot 2 before the text from slot 1, marks the root as bound and requests a pass that only
 * clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;

public class TextCheckItemBinding extends ImageTextBaseBinding {

    /**
     * Its two ids come from two different R classes; slot 0 stays free for the root.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Stays -1 until the constructor's invalidateAll sets 0x1.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_text, 1);
        viewIdMap.put(com.hd.trans.R.id.iv_check, 2);
    }

    public TextCheckItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,  ViewDataBinding.mapBindings(bindingComponent,
            root, 3, null, viewIdMap));
    }

    private TextCheckItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        LinearLayout rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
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
        // True only while dirtyFlags is non-zero, that is from invalidateAll until the next
        // executeBindings.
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
