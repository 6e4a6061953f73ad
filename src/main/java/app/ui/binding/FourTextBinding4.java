package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for four non-null, final TextViews. This class declares no bindable variables.
 */
public abstract class FourTextBinding4 extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView unitText;

    /**
     * Order is title, subtitle, value, unit. All are TextView, so a mix-up compiles without error.
     */
    public FourTextBinding4(Object _bindingComponent, View _root, int _localFieldCount, @NonNull TextView titleText,
                                       @NonNull TextView subtitleText, @NonNull TextView valueText, @NonNull TextView unitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.unitText = unitText;
    }
}
