/*
 * Binds a layout of fourteen view slots and keeps one variable, a click listener, which it
 * attaches to two views. Setting the listener or invalidating marks bits in dirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits under the object lock and
 * reapplies the listener when either bit is set. The setters, executeBindings and
 * hasPendingBindings touch dirtyFlags only inside synchronized blocks, so a setter on one thread
 * and a rebind on another do not lose bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ButtonBarBinding extends ToolbarBinding4 {
    /**
     * Maps layout view ids to their slot in the array mapBindings returns; slot 0 is the root, and
     * slots 1 and 2 have no entry here.
     */
    public static final SparseIntArray VIEW_INDICES;
    // bit 0: click listener changed, bit 1: full rebind
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDICES = sparseIntArray;
        sparseIntArray.put(2131296856, 3);
        sparseIntArray.put(2131297410, 4);
        sparseIntArray.put(2131298146, 5);
        sparseIntArray.put(2131296507, 6);
        sparseIntArray.put(2131296484, 7);
        sparseIntArray.put(2131297357, 8);
        sparseIntArray.put(2131296435, 9);
        sparseIntArray.put(2131298380, 10);
        sparseIntArray.put(2131296590, 11);
        sparseIntArray.put(2131296723, 12);
        sparseIntArray.put(2131297212, 13);
    }

    public ButtonBarBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, VIEW_INDICES));
    }

    private ButtonBarBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (AppCompatImageView) objArr[1], (AppCompatImageButton) objArr[9], (AppCompatImageView) objArr[7], (TextView) objArr[6], (AppCompatImageButton) objArr[11], (FrameLayout) objArr[12], (FrameLayout) objArr[3], (ImageView) objArr[13], (LinearLayout) objArr[8], (LinearLayout) objArr[2], (RelativeLayout) objArr[4], (AppCompatTextView) objArr[5], (Space) objArr[10]);
        // Immediately replaced by invalidateAll below, which sets only the full-rebind bit.
        this.dirtyFlags = -1L;
        this.leftIcon.setTag(null);
        this.llLang.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Registering this binding on the root lets DataBindingUtil find it again from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        View.OnClickListener onClickListener;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        onClickListener = this.clickListener;
        // Mask 3 covers both bits. After invalidateAll the flags are 2, and 2 & 3 is 2; after
        // setClickListener on a clean binding they are 1, and 1 & 3 is 1. Either way both views
        // get the current listener, which may be null.
        if ((j & 3) != 0) {
            this.leftIcon.setOnClickListener(onClickListener);
            this.llLang.setOnClickListener(onClickListener);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
