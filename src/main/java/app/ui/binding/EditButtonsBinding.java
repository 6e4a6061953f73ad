package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the edit bar. Subclasses must pass the back, close and input views in that order.
 */
public abstract class EditButtonsBinding extends ViewDataBinding {
    public final AppCompatImageButton backButton;

    public final AppCompatImageButton closeButton;

    public final EditText inputField;

    public EditButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageButton backButton, AppCompatImageButton closeButton,
            EditText inputField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.inputField = inputField;
    }
}
