/*
 * Abstract view holder for a labelled text input that keeps the label, action text, edit field,
 * icon and hint from the inflated layout as final fields for subclasses and callers to read.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextBinding3 extends ViewDataBinding {

    public final AppCompatImageView iconView;
    public final TextView actionView;
    public final AppCompatEditText inputView;
    public final TextView labelView;
    public final AppCompatTextView hintView;

    public EditTextBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView label
        , android.widget.TextView action
        , androidx.appcompat.widget.AppCompatEditText input
        , android.widget.FrameLayout frame
        , androidx.appcompat.widget.AppCompatImageView image
        , androidx.appcompat.widget.AppCompatImageView icon
        , androidx.appcompat.widget.AppCompatTextView hint
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are set from parameters by role. The icon parameter, not image, becomes iconView,
        // so swapping the two ImageView arguments changes which view callers style.
        this.labelView = label;
        this.actionView = action;
        this.inputView = input;
        this.iconView = icon;
        this.hintView = hint;
    }

}
