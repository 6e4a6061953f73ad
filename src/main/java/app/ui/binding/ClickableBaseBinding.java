/*
 * Abstract data-binding base that keeps final references to a row's views, handed in by a concrete
 * binding's constructor, plus a mutable click listener that concrete subclasses set through
 * setClickListener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableBaseBinding extends ViewDataBinding {
    public final AppCompatImageButton backButton;
    public final AppCompatImageView iconView;
    public final RelativeLayout container;
    public final AppCompatCheckBox checkBox;
    public final LinearLayout buttonRow;
    public final AppCompatImageView titleImage;
    public final AppCompatImageView rightIcon;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Not final, because it changes after construction; it stays null until a listener is
     * supplied.
     */
    public View.OnClickListener clickListener;

    /**
     * localFieldCount goes straight to ViewDataBinding, which uses it to size its observable-field
     * tracking. The views are stored as given with no null checks, so a missing view leaves its
     * field null.
     */
    public ClickableBaseBinding(Object dataBindingComponent, View rootView, int localFieldCount,
                                   AppCompatImageButton backButton, AppCompatImageView iconView,
                                   RelativeLayout container, AppCompatCheckBox checkBox, LinearLayout buttonRow,
                                   AppCompatImageView titleImage, AppCompatImageView rightIcon,
                                   TextView titleText, TextView subtitleText, TextView arrowText) {
        super(dataBindingComponent, rootView, localFieldCount);
        this.backButton = backButton;
        this.iconView = iconView;
        this.container = container;
        this.checkBox = checkBox;
        this.buttonRow = buttonRow;
        this.titleImage = titleImage;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Each concrete binding decides which of its views receive the listener and when it is
     * applied.
     */
    public abstract void setClickListener(View.OnClickListener listener);
}
