/*
 * Abstract binding for a row of text views with a checkbox: title, subtitle, description, value,
 * label, hint and action text. A shared click listener field is set through the abstract
 * setClickListener, which leaves the attaching of the listener to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextListBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final TextView valueText;
    public final TextView labelText;
    public final TextView hintText;
    public final TextView actionText;
    public final CheckBox checkBox;
    /**
     * Starts null and is never assigned in this class.
     */
    public View.OnClickListener clickListener;


    /**
     * Each stored view goes to the field of the same name after the ViewDataBinding constructor
     * takes the root and local field count, so the argument order must match the layout.
     */
    public TextListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText, TextView subtitleText, TextView descriptionText
            , TextView valueText, TextView labelText, TextView hintText, LinearLayout linearLayout
            , TextView actionText, CheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.actionText = actionText;
        this.checkBox = checkBox;
    }

    /**
     * Abstract, so the concrete binding decides which views receive the listener and when they are
     * rebound.
     */
    public abstract void setClickListener(View.OnClickListener ClickListener);
}
