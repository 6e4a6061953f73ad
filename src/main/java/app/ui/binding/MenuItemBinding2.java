/*
 * Binds a HomeMenu to a menu row. setHomeMenu stores the menu, sets bit 1 of dirtyFlags and
 * requests a rebind. executeBindings then takes and clears the flags under the lock. When bit 1 or
 * 2 is set, it reads an image resource id and a text resource id from the menu and applies them to
 * thumbView and labelView. invalidateAll sets bit 2, so a full refresh follows the same path as a
 * menu change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.zaltevio.recognize.model.bean.HomeMenu;

public class MenuItemBinding2 extends HomeMenuBinding4 {

    /**
     * Only slots 3 and 4 are looked up by id; slots 0 to 2 are filled without this map.
     */
    public static final SparseIntArray idMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        idMap.put(2131297348, 3);
        idMap.put(2131297211, 4);
    }

    public MenuItemBinding2(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root, two views filled without the map, and the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, idMap));
    }

    private MenuItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[1], (LinearLayoutCompat) bindings[3], (AppCompatTextView) bindings[2]);
        this.thumbView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.labelView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        // Flags are copied and cleared in one locked step, so a setHomeMenu call made meanwhile
        // leaves a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeMenu menu = this.mMenu;
        // Both ids keep these zero values when the menu is null, and the views below are still set
        // from them.
        int iconId = 0;
        int labelId = 0;
        // Rebind only when the menu changed or everything was invalidated
        if ((flags & 3) != 0 && menu != null) {
            // Going by their use below, component3 feeds setText and component2 feeds
            // setImageResource.
            labelId = menu.component3();
            iconId = menu.component2();
        }
        if ((flags & 3) != 0) {
            // Mask 3 covers both the menu bit and the invalidate bit; for example, flags 2 gives 2
            // & 3 = 2, so the views are set.
            this.thumbView.setImageResource(iconId);
            this.labelView.setText(labelId);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit value 2 keeps a full refresh apart from the menu bit 1, and both pass the mask 3
            // in executeBindings.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setHomeMenu(HomeMenu homeMenu) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mMenu = homeMenu;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Property listeners are notified before the rebind is scheduled.
        notifyPropertyChanged(4);
        requestRebind();
    }
}
