/*
 * Abstract binding base for a toolbar layout that stores three icons, four text views, a frame and
 * a button bar for its subclass. It declares no variables; the constructor only stores the views
 * it receives, in a parameter order that differs from the fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding5 extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon1;
    @NonNull
    public final AppCompatImageView icon2;
    @NonNull
    public final AppCompatImageView icon3;
    @NonNull
    public final AppCompatTextView text1;
    @NonNull
    public final AppCompatTextView text2;
    @NonNull
    public final AppCompatTextView text3;
    @NonNull
    public final AppCompatTextView text4;
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final LinearLayoutCompat buttonBar;
    public ToolbarBinding5(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout frameLayout, AppCompatImageView icon1, AppCompatImageView icon2,
        AppCompatImageView icon3, LinearLayoutCompat root, AppCompatTextView text1,
        AppCompatTextView text2, AppCompatTextView text3, AppCompatTextView text4) {
        super(_bindingComponent, _root, _localFieldCount);
        // frameLayout is kept as rootFrame and the parameter named root as buttonBar, so buttonBar
        // is not the binding's root view, which ViewDataBinding holds separately.
        this.rootFrame = frameLayout;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.buttonBar = root;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
    }
}
