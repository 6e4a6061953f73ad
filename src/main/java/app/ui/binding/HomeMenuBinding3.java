package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.model.bean.HomeMenu;

/**
 * Exposes the tag image view. The concrete subclass decides how a HomeMenu is applied to it.
 */
public abstract class HomeMenuBinding3 extends ViewDataBinding {

    public final ImageView tagImageView;

    public HomeMenuBinding3(Object component,
                            View root,
                            int layoutId,
                            ImageView tagImageView) {
        super(component, root, layoutId);
        this.tagImageView = tagImageView;
    }

    public abstract void setMenu(HomeMenu menu);

    public HomeMenu mMenu;

    public HomeMenu getMenu() {
        return mMenu;
    }
}
