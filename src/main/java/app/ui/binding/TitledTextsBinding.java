/*
 * Abstract binding exposing four text views of a titled layout as public final fields; the int
 * goes to ViewDataBinding as the observable field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class TitledTextsBinding extends ViewDataBinding {
    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView hintText;

    public final TextView actionText;

    public TitledTextsBinding(Object obj, View view, int localFieldCount, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, AppCompatImageView appCompatImageView){
        super(obj,view,localFieldCount);
        this.titleText=textView;
        this.subtitleText=textView2;
        this.hintText=textView3;
        // actionText is taken from the fifth TextView argument.
        this.actionText=textView5;
    }
}
