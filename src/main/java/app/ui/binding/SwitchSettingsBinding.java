package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.SpringSwitchButton;

/**
 * Base binding for a settings page with back, help and info buttons and a spring switch row.
 */
public abstract class SwitchSettingsBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final AppCompatImageButton backButton;
    public final ImageButton helpButton;
    public final LinearLayout row;
    public final ImageButton infoButton;
    public final SpringSwitchButton switchButton;
    public final LinearLayout bottomContainer;
    public final TextView titleText;
    public final TextView summaryText;

    /**
     * Arguments are positional, and several share LinearLayout or ImageButton types. A swapped
     * pair compiles, so order must match the subclass call.
     */
    public SwitchSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, AppCompatImageButton backButton, ImageButton helpButton, LinearLayout row, ImageButton infoButton, SpringSwitchButton switchButton, FrameLayout contentFrame, LinearLayout bottomContainer, ConstraintLayout contentLayout, TextView titleText, TextView summaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.helpButton = helpButton;
        this.row = row;
        this.infoButton = infoButton;
        this.switchButton = switchButton;
        this.bottomContainer = bottomContainer;
        this.titleText = titleText;
        this.summaryText = summaryText;
    }
}
