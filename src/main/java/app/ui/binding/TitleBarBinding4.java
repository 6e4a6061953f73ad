/*
 * Holds a typed reference to a single title TextView, set once through the constructor by a
 * subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding4 extends ViewDataBinding {
    public final TextView titleText;

    public TitleBarBinding4(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
