/*
 * Holds the two image buttons and the text input of an edit layout as final fields, stored once
 * ViewDataBinding has received the component, root and local field count; there are no variables
 * to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

public abstract class EditButtonsBinding extends ViewDataBinding {
    public final AppCompatImageButton btnCancel;

    public final AppCompatImageButton btnSure;

    public final EditText inputField;

    public EditButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageButton btnCancel, AppCompatImageButton btnSure,
            EditText inputField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.inputField = inputField;
    }
}
