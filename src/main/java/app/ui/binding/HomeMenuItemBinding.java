/*
 * Abstract binding for a menu item layout that keeps two image views and a title as final fields
 * and holds a HomeMenu item, which subclasses set through setMenu and callers read back through
 * getMenu.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.model.bean.HomeMenu;

public abstract class HomeMenuItemBinding extends ViewDataBinding {
    public HomeMenuItemBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.appcompat.widget.AppCompatImageView ivFree
            , androidx.appcompat.widget.AppCompatImageView secondIconView
            , android.widget.LinearLayout menuPanel, androidx.appcompat.widget.AppCompatTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.ivFree = ivFree;
        this.secondIconView = secondIconView;
        this.titleView = titleView;
    }
    public final androidx.appcompat.widget.AppCompatImageView ivFree;
    public final androidx.appcompat.widget.AppCompatImageView secondIconView;
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    public abstract void setMenu(HomeMenu menu);

    public HomeMenu mMenu;

    public HomeMenu getMenu() {
        // Returns whatever mMenu holds, or null when no item has been assigned.
        return mMenu;
    }
}
