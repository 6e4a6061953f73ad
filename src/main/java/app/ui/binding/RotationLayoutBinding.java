/*
 * Keeps the rotation layout's image, its RotationLayout and its three text views as final fields.
 * The constructor sets them once, in the order the subclass passes them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.zaltevio.recognize.ui.view.RotationLayout;

/**
 * Base of {@link RotationBinding}: the views its layout binds, in the order the binding passes them.
 */
public abstract class RotationLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RotationLayout rotationLayout;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView1;

    /**
     * The three TextViews come as textView2, textView4, textView1, not in numeric order. The
     * subclass must follow this order, because a swap among them would still compile.
     */
    public RotationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , RotationLayout rotationLayout
        , TextView textView2
        , TextView textView4
        , TextView textView1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.rotationLayout = rotationLayout;
        this.textView2 = textView2;
        this.textView4 = textView4;
        this.textView1 = textView1;
    }
}
