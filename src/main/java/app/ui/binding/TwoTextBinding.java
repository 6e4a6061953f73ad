/*
 * Abstract binding that holds two TextViews. The constructor stores headerText as firstText and
 * bodyText as secondText, so subclasses must pass them in that order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
    public final TextView firstText;

    public final TextView secondText;

    public TwoTextBinding(Object dataBinding, View root, int localFieldCount
        , TextView headerText, TextView bodyText) {
        super(dataBinding, root, localFieldCount);
        this.firstText = headerText;
        this.secondText = bodyText;
    }
}
