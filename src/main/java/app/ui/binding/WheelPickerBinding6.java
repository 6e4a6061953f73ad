/*
 * Abstract binding base that keeps a back AppCompatImageButton, a title TextView and a WheelView
 * as public final fields. The fields are set once, after the superclass receives the component,
 * root and local field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public abstract class WheelPickerBinding6 extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final WheelView wheelView;

    /**
     * The parameter order is fixed for subclasses: back button, title, footer layout, then wheel
     * view.
     */
    public WheelPickerBinding6(Object _bindingComponent, View _root, int _localFieldCount,
                                  @NonNull AppCompatImageButton backButton, @NonNull TextView titleText,
                                  @NonNull RelativeLayout footerLayout, @NonNull WheelView wheelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
        this.wheelView = wheelView;
    }
}
