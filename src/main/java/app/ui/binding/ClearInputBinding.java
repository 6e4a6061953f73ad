/*
 * Abstract ViewDataBinding base with two constructors that take different sets of views. The first
 * records its divider view in the field divider, and the second only initialises the superclass
 * with the component, root and local field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.frame.views.ClearEditTextView;

public abstract class ClearInputBinding extends ViewDataBinding {


    /**
     * Typed as Object and nullable, so it stays null after the second constructor, and a caller
     * must cast it before using it as a View.
     */
    @Nullable
    public Object divider;

    public ClearInputBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ClearEditTextView editView,
                                @NonNull TextView hintText, @NonNull TextView labelText, @NonNull TextView errorText, @NonNull TextView counterText,
                                @NonNull View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
    }

    public ClearInputBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull FrameLayout container,
                                @NonNull AppCompatImageView leftImage, @NonNull AppCompatImageView middleImage, @NonNull AppCompatImageView rightImage,
                                @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
