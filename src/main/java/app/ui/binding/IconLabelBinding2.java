/*
 * Abstract base that keeps an icon view and a title view for a subclass binding and passes the
 * root and local field count on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding2 extends ViewDataBinding {

    public final ImageView iconView;

    public final TextView titleView;

    public IconLabelBinding2(Object context, View root, int reserved, ImageView imageView, TextView textView) {
        super(context, root, reserved);
        this.iconView = imageView;
        this.titleView = textView;
    }
}
