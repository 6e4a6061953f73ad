/*
 * Abstract binding base that holds an edit field and its label as final fields; a subclass locates
 * both views and passes them in with the root and local field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextBinding7 extends ViewDataBinding {
    public final AppCompatEditText editText;
    public final TextView labelText;

    public EditTextBinding7(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatEditText editText
        , TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.labelText = labelText;
    }
}
