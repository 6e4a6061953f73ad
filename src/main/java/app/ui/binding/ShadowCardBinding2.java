/*
 * Binds a card layout wrapped in a ShadowLayout root, with eleven view slots and no variables. The
 * constructor lets mapBindings fill the slots from the root and hands ten of them to
 * CardItemBinding4 in that class's argument order. It then tags the root with this binding and
 * invalidates; executeBindings only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;
import com.lihang.ShadowLayout;

public class ShadowCardBinding2 extends CardItemBinding4 {
    public static final SparseIntArray VIEW_INDICES;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDICES = sparseIntArray;
        // Ids come from three sources, raw values and two imported R classes; each maps to a
        // distinct slot from 1 to 10, leaving slot 0 for the root.
        sparseIntArray.put(2131297408, 1);
        sparseIntArray.put(R.id.tv_title, 2);
        sparseIntArray.put(2131298269, 3);
        sparseIntArray.put(2131297270, 4);
        sparseIntArray.put(com.hd.trans.R.id.iv_more, 5);
        sparseIntArray.put(2131296734, 6);
        sparseIntArray.put(2131297217, 7);
        sparseIntArray.put(2131298143, 8);
        sparseIntArray.put(2131298144, 9);
        sparseIntArray.put(2131298095, 10);
    }

    public ShadowCardBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, VIEW_INDICES));
    }

    private ShadowCardBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Argument order is not slot order: slot 6 goes first and slot 3 last, so a new slot must
        // be placed by the parameter it feeds, not by its index.
        super(bindingComponent, view, 0, (CardView) objArr[6], (AppCompatImageView) objArr[7], (AppCompatImageView) objArr[5], (AppCompatImageView) objArr[4], (LinearLayout) objArr[1], (TextView) objArr[10], (AppCompatTextView) objArr[8], (AppCompatTextView) objArr[9], (TextView) objArr[2], (TextView) objArr[3]);
        this.dirtyFlags = -1L;
        ((ShadowLayout) objArr[0]).setTag(null);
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
