package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.RotationLayout;
import com.zaltevio.recognize.ui.view.TouchLayout2;

/**
 * Holds the layout's views for subclasses; every field is final and assigned once in the
 * constructor.
 */
public abstract class RotatableImageBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final RotationLayout rotationLayout;
    public final TouchLayout2 touchLayout;
    public final TextView primaryText;
    public final TextView secondaryText;

    public RotatableImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , RotationLayout rotationLayout
        , TouchLayout2 touchLayout
        , TextView primaryText
        , TextView secondaryText
    ) {
        // _localFieldCount is passed to ViewDataBinding unchanged and sizes its table of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.rotationLayout = rotationLayout;
        this.touchLayout = touchLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
