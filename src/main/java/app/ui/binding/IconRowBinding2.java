package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for an icon view and the LinearLayout that contains it.
 */
public abstract class IconRowBinding2 extends ViewDataBinding {

    public final AppCompatImageView iconView;

    public final LinearLayout container;

    public IconRowBinding2(Object bindingComponent, View view, int i, AppCompatImageView iconView, LinearLayout container) {
        super(bindingComponent, view, i);
        this.iconView = iconView;
        this.container = container;
    }
}
