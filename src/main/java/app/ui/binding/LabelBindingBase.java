/*
 * Keeps the three views of the button card as final fields. They are filled once from the
 * subclass's constructor call, in the order image, text, button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of {@link ButtonCardBinding}: the views its layout binds, in the order the binding passes them.
 */
public abstract class LabelBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final Button button;

    /**
     * The three views are stored exactly as passed. The subclass decides which found view goes to
     * which parameter.
     */
    public LabelBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageView
        , TextView textView
        , Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
        this.button = button;
    }
}
