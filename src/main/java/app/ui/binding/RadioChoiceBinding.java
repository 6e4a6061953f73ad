/*
 * Gives typed access to a three-option radio question with a title, a subtitle and their
 * RadioGroup; subclasses find the views and pass them in, and the constructor stores them after
 * ViewDataBinding has taken the root and binding component.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RadioChoiceBinding extends ViewDataBinding {

    public final android.widget.TextView title;
    public final android.widget.TextView subtitle;
    public final android.widget.RadioButton firstOption;
    public final android.widget.RadioButton secondOption;
    public final android.widget.RadioButton thirdOption;
    public final android.widget.RadioGroup group;

    public RadioChoiceBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView title
        , android.widget.TextView subtitle
        , androidx.appcompat.widget.AppCompatImageView image
        , android.widget.RadioButton firstOption
        , android.widget.RadioButton secondOption
        , android.widget.RadioButton thirdOption
        , android.widget.RadioGroup group
    ) {
        // Must be the first statement, so the view fields are assigned only after the base class
        // holds its root.
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.group = group;
    }
}
