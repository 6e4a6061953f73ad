/*
 * Abstract binding base that keeps an ImageView and a TextView as public final fields, assigned
 * once after the superclass receives the component, root and local field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding4 extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView labelText;

    public IconTextBinding4(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ImageView iconView,
                               @NonNull TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelText = labelText;
    }
}
