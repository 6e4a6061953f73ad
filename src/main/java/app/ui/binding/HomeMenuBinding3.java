package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.model.bean.HomeMenu;

/**
 * Exposes the icon view. The concrete subclass decides how a HomeMenu is applied to it.
 */
public abstract class HomeMenuBinding3 extends ViewDataBinding {

    public final ImageView icon;

    public HomeMenuBinding3(Object component,
                            View root,
                            int layoutId,
                            ImageView icon) {
        super(component, root, layoutId);
        this.icon = icon;
    }

    public abstract void setMenu(HomeMenu menu);

    public HomeMenu menu;
}
