/*
 * Binds a form layout with a title, three text inputs, three icons, a radio group of types, two
 * rows, a footer with action and confirm texts, and an embedded search item layout exposed as a
 * nested binding. The subclass passes the views by position and the constructor keeps a subset of
 * them. The label string and the click listener are bindable values, set through the abstract
 * setters and held in public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class InputFormBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;

    public final AppCompatEditText firstInput;

    public final AppCompatEditText secondInput;

    public final AppCompatEditText thirdInput;

    public final AppCompatImageView leftIcon;

    public final AppCompatImageView centerIcon;

    public final AppCompatImageView rightIcon;

    public final RadioGroup typeGroup;

    public final RelativeLayout topRow;

    public final RelativeLayout bottomRow;

    public final LinearLayout footerLayout;

    /**
     * The included layout's binding is of the same SearchItemBinding type that ComparisonBinding
     * uses.
     */
    public final SearchItemBinding innerBinding;

    public final AppCompatTextView actionText;

    public final AppCompatTextView confirmText;
    public View.OnClickListener clickListener;
    /**
     * Starts as null and has no writer in this class; the setLabel implementation decides which
     * text view shows it.
     */
    public String label;

    /**
     * emptyIcon, the three RadioButtons and the parameter named appCompatTextView are accepted but
     * not stored, so the chosen type has to be read through typeGroup.
     */
    public InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText, AppCompatEditText firstInput, AppCompatEditText secondInput, AppCompatEditText thirdInput, AppCompatImageView leftIcon, AppCompatImageView centerIcon, AppCompatImageView rightIcon, AppCompatImageView emptyIcon, RadioButton firstRadio, RadioButton secondRadio, RadioButton thirdRadio, RadioGroup typeGroup, RelativeLayout topRow, RelativeLayout bottomRow, LinearLayout footerLayout, SearchItemBinding innerBinding, AppCompatTextView actionText, AppCompatTextView appCompatTextView, AppCompatTextView confirmText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.typeGroup = typeGroup;
        this.topRow = topRow;
        this.bottomRow = bottomRow;
        this.footerLayout = footerLayout;
        this.innerBinding = innerBinding;
        this.actionText = actionText;
        this.confirmText = confirmText;
    }

    /**
     * The concrete subclass decides how the string reaches a view.
     */
    public abstract void setLabel(String label);

    public abstract void setClickListener(View.OnClickListener clickListener);

}
