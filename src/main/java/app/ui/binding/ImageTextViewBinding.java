/*
 * Abstract binding that keeps an ImageView and a TextView in public final fields. The constructor
 * stores iconView as icon and labelView as label, so subclasses must pass them in that order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextViewBinding extends ViewDataBinding {
    public final ImageView icon;

    public final TextView label;

    public ImageTextViewBinding(Object dataBinding, View root, int localFieldCount
        , ImageView iconView, TextView labelView) {
        super(dataBinding, root, localFieldCount);
        this.icon = iconView;
        this.label = labelView;
    }
}
