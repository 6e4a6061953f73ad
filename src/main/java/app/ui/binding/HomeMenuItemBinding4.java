/*
 * Shows one home menu entry: setMenu stores a HomeMenu, marks it dirty and schedules a rebind, and
 * executeBindings later loads its icon drawable and label string into the icon and text views. The
 * icon and label are held here; one more view is found by ID and passed to the superclass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zaltevio.recognize.model.bean.HomeMenu;

public class HomeMenuItemBinding4 extends HomeMenuBinding3  {

    public static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();
    public final androidx.appcompat.widget.AppCompatImageView icon4;
    public final androidx.appcompat.widget.AppCompatTextView label;

    static {
        sViewsWithIds.put(2131297961, 3);
    }

    public HomeMenuItemBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private HomeMenuItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.icon4 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.icon4.setTag(null);
        this.label = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.label.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) means rebind everything; bit 0 (0x1) is kept for menu changes made
                // through setMenu.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setMenu(HomeMenu Menu) {
        this.mMenu = Menu;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the flags under the same
            // lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeMenu menu = this.mMenu;
        int laboutComInt = 0;
        int iconInt = 0;

        // Either bit triggers the read, since 0x3 covers both a menu change and a full
        // invalidation; with a null menu both IDs stay 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (menu != null) {
                    // read menu.component3()
                    laboutComInt = menu.component3();
                    // read menu.component2()
                    iconInt = menu.component2();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.icon4.setImageResource(iconInt);
            // Both values are used as resource IDs: the int overloads of setImageResource and
            // setText load the drawable and string they name.
            this.label.setText(laboutComInt);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menu
        flag 1 (0x2L): null
    flag mapping end*/
}
