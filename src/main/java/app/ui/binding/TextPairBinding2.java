/*
 * Abstract base that keeps seven of the views passed by a subclass binding as public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding2 extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    public final View divider;
    public final TextView valueText;
    public final TextView labelText;
    public final TextView hintText;
    public final TextView actionText;

    /**
     * Fields are filled by position, not by matching names: valueText takes progressText,
     * labelText takes titleField, hintText takes subtitleField and actionText takes labelField.
     */
    public TextPairBinding2(Object context, View root, int reserved, TextView titleText, TextView subtitleText, View divider, LinearLayout headerContainer, TextView progressText, TextView titleField, TextView subtitleField, TextView valueField, TextView labelField, TextView hintField) {
        super(context, root, reserved);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.valueText = progressText;
        this.labelText = titleField;
        this.hintText = subtitleField;
        this.actionText = labelField;
    }
}
