package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.RotationLayout;
import com.zaltevio.recognize.ui.view.TouchLayout2;

/**
 * Abstract holder of nine view references with no binding variables or setters; subclasses still
 * implement ViewDataBinding's abstract methods.
 */
public abstract class RotationTouchBinding4 extends ViewDataBinding {

    public final ImageView iconView;
    public final RotationLayout rotationLayout;
    public final TouchLayout2 touchLayout;
    public final TextView nameText;
    public final TextView valueText;
    public final TextView unitText;
    public final TextView hintText;
    public final TextView statusText;
    public final View divider;

    /**
     * Each reference is stored exactly as passed, including null, and the final fields are never
     * reassigned.
     */
    public RotationTouchBinding4(Object bindingComponent, View view,
                                    int localFieldCount, ImageView iconView, RotationLayout rotationLayout, TouchLayout2 touchLayout, TextView nameText, TextView valueText, TextView unitText, TextView hintText, TextView statusText, View divider) {
        super(bindingComponent, view, localFieldCount);
        this.iconView = iconView;
        this.rotationLayout = rotationLayout;
        this.touchLayout = touchLayout;
        this.nameText = nameText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.divider = divider;
    }


}
