/*
 * Binds a settings row of five slots, a ConstraintLayout root with a title, a second text, an
 * image and a switch, and holds no variables. After mapBindings fills the slots, the constructor
 * passes them to SwitchItemBinding2, tags the root with this binding and requests a first rebind,
 * which only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;

public class SwitchItemBinding3 extends SwitchItemBinding2 {
    public static final SparseIntArray VIEW_INDICES;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDICES = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 1);
        sparseIntArray.put(2131298236, 2);
        sparseIntArray.put(2131297205, 3);
        sparseIntArray.put(2131297949, 4);
    }

    public SwitchItemBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEW_INDICES));
    }

    private SwitchItemBinding3(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots go in as 3, 4, 2, 1: the image, the switch, the slot-2 text, then the title text
        // from slot 1.
        super(bindingComponent, view, 0, (ImageView) objArr[3], (SwitchCompat) objArr[4], (TextView) objArr[2], (TextView) objArr[1]);
        // Replaced by 1 when invalidateAll runs at the end of the constructor.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
