/*
 * Abstract binding for one home menu row, holding its icon, arrow and title views; a subclass
 * implements setMenu to bind a HomeMenu item.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.model.bean.HomeMenu;

public abstract class HomeMenuBinding2 extends ViewDataBinding {
    public final AppCompatImageView iconImage;
    public final AppCompatImageView arrowImage;
    public final AppCompatTextView titleText;
    /**
     * Starts null and is never assigned in this class.
     */
    public HomeMenu menu;


    public HomeMenuBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView iconImage, AppCompatImageView arrowImage
            , AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.titleText = titleText;
    }

    public abstract void setMenu(HomeMenu Menu);
}
