package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.zaltevio.frame.views.SquareImageView;

/**
 * Base of {@link ImageTextBinding}: the views its layout binds, in the order the binding passes them.
 */
public abstract class ImageBindingBase extends ViewDataBinding {
    @NonNull
    public final SquareImageView imageView;
    @NonNull
    public final TextView tvText;

    public ImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , SquareImageView imageView
        , TextView tvText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.tvText = tvText;
    }
}
