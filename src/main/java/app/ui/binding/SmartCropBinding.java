/*
 * Binds a crop screen with a LinearLayout root to CropImageBinding's thirteen views, and applies
 * one click listener to view1 through view4. A 14-slot mapBindings call fills slots 5 to 13 from
 * viewIds. Slots 1 to 4 have no entry there and are cast to plain View. setOnClick stores the
 * listener and sets bit 0. executeBindings copies and clears the flags under the lock and, when
 * either bit is set, gives the stored listener to those four views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.zaltevio.recognize.ui.view.SmartCropImageView;

public class SmartCropBinding extends CropImageBinding {

    public static final SparseIntArray viewIds;

    // bit 0: click listener changed, bit 1: everything invalidated
    public long mDirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131296725, 5);
        viewIds.put(2131297411, 6);
        viewIds.put(2131297073, 7);
        viewIds.put(2131298281, 8);
        viewIds.put(2131297119, 9);
        viewIds.put(2131296672, 10);
        viewIds.put(2131297095, 11);
        viewIds.put(2131298291, 12);
        viewIds.put(2131297121, 13);
    }

    public SmartCropBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots: the root at 0, four plain views at 1 to 4, and nine from viewIds at 5 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, viewIds));
    }

    private SmartCropBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The last four arguments take slots 1, 3, 2 and 4 in that order. The order of view1 to
        // view4 in CropImageBinding's constructor therefore decides which slot each field gets.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[10], (SmartCropImageView) bindings[5], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[13], (LinearLayout) bindings[6], (TextView) bindings[8], (TextView) bindings[12], (View) bindings[1], (View) bindings[3], (View) bindings[2], (View) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.view1.setTag(null);
        this.view2.setTag(null);
        this.view3.setTag(null);
        this.view4.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil return this instance for the
        // same view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the invalidation bit alone still passes the 0x3 test, so the first pass
            // applies mOnClick to all four views, even if it is still null then.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock keeps a setOnClick that arrives
        // mid-update from being lost, because it sets a new bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The listener is read once, so all four views get the same one.
        View.OnClickListener localClick = this.mOnClick;

        // For example, flags of 1 after setOnClick or 2 after invalidateAll both pass, while 0
        // leaves the listeners untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.view1.setOnClickListener(localClick);
            this.view2.setOnClickListener(localClick);
            this.view3.setOnClickListener(localClick);
            this.view4.setOnClickListener(localClick);
        }
    }

    @Override
    public void setOnClick(View.OnClickListener click) {
        // The listener is stored before the flag is raised, so the rebind requested below picks up
        // the new value.
        this.mOnClick = click;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        this.requestRebind();
    }
}
