/*
 * Abstract binding base for a layout with two labelled text inputs, two icons and an action text,
 * which exposes those views as public final fields. Subclass constructors pass in the located
 * views, and each one is stored once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextBinding extends ViewDataBinding {

    public final TextView textLabelOne;
    public final TextView textLabelTwo;
    public final AppCompatEditText inputFirst;
    public final AppCompatEditText inputSecond;
    public final AppCompatImageView iconFirst;
    public final AppCompatImageView iconSecond;
    public final AppCompatTextView textAction;

    public EditTextBinding(Object component,
                           View view,
                           int localFieldCount,
                           TextView textLabelOne,
                           TextView textLabelTwo,
                           AppCompatEditText inputFirst,
                           AppCompatEditText inputSecond,
                           FrameLayout root,
                           AppCompatImageView iconFirst,
                           AppCompatImageView eyeFirst,
                           AppCompatImageView eyeSecond,
                           AppCompatTextView textAction) {
        // Forwards component, root view and observed-field count to ViewDataBinding before any
        // field is written, as Java requires.
        super(component, view, localFieldCount);

        // The fields are final and are assigned without null checks, so each reference is fixed
        // for the binding's life.
        this.textLabelOne = textLabelOne;
        this.textLabelTwo = textLabelTwo;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.iconFirst = eyeFirst;
        this.iconSecond = eyeSecond;
        this.textAction = textAction;
    }
}
