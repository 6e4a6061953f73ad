/*
 * Abstract binding base that keeps a rotation container, a touch container and three text views as
 * final fields, set once in the constructor. It holds no binding logic; a subclass locates the
 * views and passes them, with the root and local field count, through to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.RotationLayout;
import com.zaltevio.recognize.ui.view.TouchLayout2;

public abstract class RotationPanelBinding extends ViewDataBinding {

    public final RotationLayout rotateLayout;
    public final TouchLayout2 touchLayout;
    public final TextView tvDate;
    public final TextView tvLocation;
    public final TextView tvTime;

    public RotationPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , RotationLayout rotateLayout
        , TouchLayout2 touchLayout
        , TextView tvDate
        , TextView tvLocation
        , TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rotateLayout = rotateLayout;
        this.touchLayout = touchLayout;
        this.tvDate = tvDate;
        this.tvLocation = tvLocation;
        this.tvTime = tvTime;
    }
}
