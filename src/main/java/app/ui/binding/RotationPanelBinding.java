package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.RotationLayout;
import com.zaltevio.recognize.ui.view.TouchLayout2;

/**
 * Holds the layout's views for subclasses; each field is assigned once in the constructor and
 * never changes.
 */
public abstract class RotationPanelBinding extends ViewDataBinding {

    public final RotationLayout rotationLayout;
    public final TouchLayout2 touchLayout;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;

    public RotationPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , RotationLayout rotationLayout
        , TouchLayout2 touchLayout
        , TextView primaryText
        , TextView secondaryText
        , TextView tertiaryText
    ) {
        // _localFieldCount goes to ViewDataBinding unchanged and sizes its table of observed local
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.rotationLayout = rotationLayout;
        this.touchLayout = touchLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }
}
