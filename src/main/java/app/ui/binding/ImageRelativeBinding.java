/*
 * Holds four views of an item laid out in a RelativeLayout: the container, an image, a title and a
 * divider.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageRelativeBinding extends ViewDataBinding {

    public final RelativeLayout containerLayout;

    public final AppCompatImageView imageView;

    public final View dividerView;

    public final TextView titleText;

    /**
     * Arguments are positional: the image comes first and the divider last, so callers must keep
     * this order.
     */
    public ImageRelativeBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, RelativeLayout relativeLayout, TextView textView, View view2) {
        super(obj, view, i);
        this.imageView = appCompatImageView;
        this.containerLayout = relativeLayout;
        this.titleText = textView;
        this.dividerView = view2;
    }
}
