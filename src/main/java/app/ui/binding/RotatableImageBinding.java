/*
 * Abstract binding base that holds five views of a rotatable image layout as final fields: an
 * icon, a rotation container, a touch container and two text views. It contains no binding logic;
 * a subclass locates the views and passes them through to ViewDataBinding with the root and local
 * field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.RotationLayout;
import com.zaltevio.recognize.ui.view.TouchLayout2;

public abstract class RotatableImageBinding extends ViewDataBinding {

    public final ImageView ivLocation;
    public final RotationLayout rotateLayout;
    public final TouchLayout2 touchLayout;
    public final TextView tvDate;
    public final TextView tvLocation;

    public RotatableImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivLocation
        , RotationLayout rotateLayout
        , TouchLayout2 touchLayout
        , TextView tvDate
        , TextView tvLocation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLocation = ivLocation;
        this.rotateLayout = rotateLayout;
        this.touchLayout = touchLayout;
        this.tvDate = tvDate;
        this.tvLocation = tvLocation;
    }
}
