/*
 * Exposes an icon image and a text label of a layout as final fields. The constructor passes the
 * component, root and local field count to ViewDataBinding before storing both views; there are no
 * variables or binding steps.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;

    public final AppCompatTextView labelView;

    public IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView iconView, AppCompatTextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
    }
}
