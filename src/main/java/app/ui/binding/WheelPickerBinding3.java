/*
 * Gives typed access to a picker layout made of a container, title and subtitle texts and a wheel
 * view, each assigned from the constructor arguments once ViewDataBinding is set up.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WheelPickerBinding3 extends ViewDataBinding {

    /**
     * Holds the LinearLayout argument, kept apart from the root view given to ViewDataBinding.
     */
    public final android.widget.LinearLayout root;
    public final androidx.appcompat.widget.AppCompatTextView title;
    public final androidx.appcompat.widget.AppCompatTextView subtitle;
    public final com.zaltevio.recognize.ui.view.ImageTypeWheelView wheel;

    public WheelPickerBinding3(java.lang.Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout root
        , androidx.appcompat.widget.AppCompatTextView title
        , androidx.appcompat.widget.AppCompatTextView subtitle
        , com.zaltevio.recognize.ui.view.ImageTypeWheelView wheel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.wheel = wheel;
    }
}
