/*
 * Binds a HomeMenu to a row, showing the menu's icon resource in one image view and its name
 * resource in a text view. setMenu stores the menu and sets dirty bit 1, invalidateAll sets bit 2,
 * and each requests a rebind. executeBindings takes and clears the bits under the lock and pushes
 * both resource ids whenever either bit was set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.model.bean.HomeMenu;

public class HomeMenuItemBinding3 extends HomeMenuBinding2 {
    public static final SparseIntArray viewIndexMap;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIndexMap = sparseintarray;
        // Only slot 3 is found by view id; slots 1 and 2 come from binding tags and slot 0 holds
        // the root ConstraintLayout.
        sparseintarray.put(2131297211, 3);
    }
    public long dirtyFlags = -1;
    public HomeMenuItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexMap));
    }

    private HomeMenuItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[2]);
        arrowImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        HomeMenu menuValue;
        int spasset;
        int spasset0;
        long dirtyFlags_0;
        synchronized(this) {
                dirtyFlags_0 = dirtyFlags;
                dirtyFlags = 0;
        }

        menuValue = menu;
        // Both ids start at 0 and are replaced only when a menu is set.
        spasset0 = 0;
        spasset = 0;

        if (((dirtyFlags_0 & 3) != 0)) {

            // This check repeats the outer one, so the menu is read exactly when the views are
            // about to be updated.
            if((dirtyFlags_0 &3)!=0){

                if(menuValue!=null){
            // read menu.nameRes
                    spasset0 = menuValue.getNameRes();
            // read menu.icon
                    spasset = menuValue.getIcon();
                }
            }
        }
        if ((dirtyFlags_0 & 3) != 0) {
            // The icon id goes to arrowImage, the view from slot 3, and the name id to titleText;
            // after invalidateAll the flags are 2, so both are set again.
            arrowImage.setImageResource(spasset);
            titleText.setText(spasset0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }

        requestRebind();
        
    }

    @Override
    public void setMenu(HomeMenu menu) {
        // The menu is stored before bit 1 is set so the queued pass reads it.
        this.menu = menu;
        synchronized(this) {
                dirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        requestRebind();
        
    }


}
