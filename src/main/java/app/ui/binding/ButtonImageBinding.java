/*
 * Abstract data-binding base that keeps a layout's confirm button and icon image as final fields
 * and passes the root and local field count up to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonImageBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final AppCompatImageView iconImage;

    public ButtonImageBinding(Object binding, View root,
            int localFieldCount,Button confirmButton, AppCompatImageView iconImage) {

        super(binding, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.iconImage = iconImage;

    }
}
