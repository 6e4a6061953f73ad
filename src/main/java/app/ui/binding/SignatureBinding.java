/*
 * Binds a signature screen layout to its SignPageBinding base, which receives 12 views from a
 * 13-slot array, among them a SignView and two RecyclerViews. A dirty-flag word drives rebinds:
 * setClickHandler and invalidateAll set bits and request a pass. executeBindings then claims the
 * bits under lock and gives the same click handler to two icons, rootLayout and two text views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.rectificationlib.R;
import com.zaltevio.recognize.ui.view.sign.SignView;

public class SignatureBinding extends SignPageBinding   {

    /**
     * Entries fill slots 6 through 12; slots 0 to 5 are not listed here, and the root LinearLayout
     * sits at 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131296680, 6);
        sViewsWithIds.put(2131297285, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(2131298182, 9);
        sViewsWithIds.put(2131297980, 10);
        sViewsWithIds.put(2131298102, 11);
        sViewsWithIds.put(2131297885, 12);
    }

    /**
     * Every bit is set at first, so a pass counts as pending until one runs; the constructor's
     * invalidateAll then sets the value to 0x2.
     */
    public long dirtyFlags = -1L;

    public SignatureBinding(DataBindingComponent bindingComponent,
            View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, null, sViewsWithIds));
    }

    private SignatureBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed in the base constructor's order, not slot order: slot 5 comes first and
        // slot 2 last.
        super(bindingComponent, view, 0, (LinearLayout) bindings[5], (ConstraintLayout) bindings[6],
                (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[7],
                (RecyclerView) bindings[8], (RecyclerView) bindings[12], (SignView) bindings[10],
                (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[4],
                (TextView) bindings[2]);
        // Tags are cleared on the five views that receive the click handler and on the root at
        // slot 0.
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.rootLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and zeroing the flags inside the lock means a handler set during the pass
            // raises a new bit and leads to another pass.
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.clickHandler;

        // 0x1L: clickHandler changed, 0x2L: full rebind
        if ((dirtyFlags & 0x3L) != 0) {
            // A flag of 0x1, 0x2 or both passes the 0x3 mask, so a handler change and a full
            // rebind do the same work. A null handler leaves these views with no listener.
            this.firstIcon.setOnClickListener(clickHandler);
            this.secondIcon.setOnClickListener(clickHandler);
            this.rootLayout.setOnClickListener(clickHandler);
            this.thirdText.setOnClickListener(clickHandler);
            this.fourthText.setOnClickListener(clickHandler);
            }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public void setClickHandler(android.view.View.OnClickListener clickHandler) {
        // Written before the flag is raised, so the requested pass sees this handler.
        this.clickHandler = clickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

}
