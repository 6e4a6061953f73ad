/*
 * Abstract binding base whose only view field is the public final titleText, set once after the
 * superclass receives the component, root and local field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding4 extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    public SingleTextBinding4(Object _bindingComponent, View _root, int _localFieldCount, @NonNull TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
