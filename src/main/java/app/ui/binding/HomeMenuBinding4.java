/*
 * Keeps three views from a menu item layout, with mMenu reserved for a HomeMenu model. setHomeMenu
 * is abstract, so how a model reaches the views depends on the concrete subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.model.bean.HomeMenu;

public abstract class HomeMenuBinding4 extends ViewDataBinding {
    public final AppCompatImageView ivFree;

    public final AppCompatImageView thumbView;

    public final AppCompatTextView labelView;

    /**
     * Public and not final, so it is null until something assigns it.
     */
    public HomeMenu mMenu;

    public HomeMenuBinding4(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivFree, AppCompatImageView thumbView,
            LinearLayoutCompat container, AppCompatTextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFree = ivFree;
        this.thumbView = thumbView;
        this.labelView = labelView;
    }

    public abstract void setHomeMenu(HomeMenu homeMenu);
}
