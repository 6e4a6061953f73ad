/*
 * Abstract binding for a ten-key number pad that keeps one final Button reference per digit, so
 * callers reach each key by field instead of looking it up by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class NumberPadBinding extends ViewDataBinding {
    public final Button numberButtonOne;
    public final Button numberButtonTwo;
    public final Button numberButtonThree;
    public final Button numberButtonFour;
    public final Button numberButtonFive;
    public final Button numberButtonSix;
    public final Button numberButtonSeven;
    public final Button numberButtonEight;
    public final Button numberButtonNine;
    public final Button numberButtonZero;


    /**
     * Buttons arrive in digit order one to nine with zero last, and each is stored by position, so
     * swapping two arguments wires a key to the wrong digit field.
     */
    public NumberPadBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button one, Button two, Button three, Button four, Button five, Button six
            , Button seven, Button eight, Button nine, Button zero) {
        super(_bindingComponent, _root, _localFieldCount);
        this.numberButtonOne = one;
        this.numberButtonTwo = two;
        this.numberButtonThree = three;
        this.numberButtonFour = four;
        this.numberButtonFive = five;
        this.numberButtonSix = six;
        this.numberButtonSeven = seven;
        this.numberButtonEight = eight;
        this.numberButtonNine = nine;
        this.numberButtonZero = zero;
    }
}
