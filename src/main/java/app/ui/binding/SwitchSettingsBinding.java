/*
 * Holds typed references to a settings layout with a SpringSwitchButton, buttons, rows and two
 * TextViews, filled by a subclass through the constructor.
 */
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

public abstract class SwitchSettingsBinding extends ViewDataBinding {
    // The names the tilt-measure screen reads; the layout's ids sort in this order (btn_back .. tv_step).
    public final LinearLayout btnBack;
    public final AppCompatImageButton btnCamera;
    public final ImageButton btnCloseTip;
    public final LinearLayout btnHeight;
    public final ImageButton btnHelp;
    public final SpringSwitchButton switchButton;
    public final LinearLayout llTip;
    public final TextView titleText;
    public final TextView tvStep;

    /**
     * Arguments map to fields by position, not by name: rootLayout fills btnBack, backButton fills
     * btnCamera, helpButton fills btnCloseTip, row fills btnHeight, infoButton fills btnHelp,
     * bottomContainer fills llTip and summaryText fills tvStep, while switchButton and titleText
     * keep their argument names.
     */
    public SwitchSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, AppCompatImageButton backButton, ImageButton helpButton, LinearLayout row, ImageButton infoButton, SpringSwitchButton switchButton, FrameLayout contentFrame, LinearLayout bottomContainer, ConstraintLayout contentLayout, TextView titleText, TextView summaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = rootLayout;
        this.btnCamera = backButton;
        this.btnCloseTip = helpButton;
        this.btnHeight = row;
        this.btnHelp = infoButton;
        this.switchButton = switchButton;
        this.llTip = bottomContainer;
        this.titleText = titleText;
        this.tvStep = summaryText;
    }
}
