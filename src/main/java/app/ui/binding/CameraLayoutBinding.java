package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zaltevio.frame.views.ColorButton;
import com.zaltevio.recognize.ui.view.CameraScaleView;
import com.zaltevio.recognize.ui.view.GridLineView;
import com.zaltevio.recognize.ui.view.HorizontalPickerView;
import com.zaltevio.recognize.ui.view.SpringSwitchButton;

import io.github.florent37.shapeofview.shapes.RoundRectView;

/**
 * Abstract holder for the camera screen's views; a concrete subclass finds the views and passes
 * them in. Every view field is final, so which views are reachable is fixed once the constructor
 * returns.
 */
public abstract class CameraLayoutBinding extends ViewDataBinding {

    public final Space spacer;

    public final LinearLayout toolbarStart;

    public final LinearLayout toolbarEnd;

    public final AppCompatImageButton backButton;

    public final LinearLayout panelLeft;

    public final AppCompatImageView iconLeft;

    public final RoundRectView frameTop;

    public final RoundRectView frameBottom;

    public final View divider;

    public final LinearLayout controlsRow;

    public final AppCompatImageView iconRight;

    public final ConstraintLayout rootLayout;

    public final ColorButton colorButton;

    public final SpringSwitchButton switchButton;

    public final LinearLayout optionsBar;

    public final FrameLayout previewContainer;

    public final CameraScaleView cameraView;

    public final CheckBox checkBox;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout bottomLayout;

    public final CardActionBinding innerBinding;

    public final CardView cardView;

    public final ImageView thumbnail;

    public final ShapeableImageView avatar;

    public final RoundRectView overlayFrame;

    public final GridLineView gridLines;

    public final ShapeableImageView photoImage;

    public final ImageView flashIcon;

    public final ImageView shutterIcon;

    public final ImageView switchIcon;

    public final AppCompatImageView modeIcon;

    public final LottieAnimationView loadingAnimation;

    public final LinearLayout actionRow;

    public final LinearLayout tabRow;

    public final View separator;

    public final LottieAnimationView recordAnimation;

    public final RoundRectView recordFrame;

    public final FrameLayout zoomContainer;

    public final RadioGroup modeGroup;

    public final RelativeLayout ratioLayout;

    public final ConstraintLayout gridLayout;

    public final View overlay;

    public final Space bottomSpacer;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView hintText;

    public final TextView statusText;

    public final HorizontalPickerView picker;
    /**
     * Holds the listener last given to setClickListener. It is public and not final, so assigning
     * it directly replaces the value without marking the binding dirty, and the views keep their
     * old listener until the next rebind.
     */
    public View.OnClickListener clickListener;

    /**
     * Arguments are matched by position, so their order must match the subclass call exactly.
     * darknessIcon, blackTab, whiteTab, backLayout, backText, darknessText, statusText2 and
     * frontLayout are accepted but never stored, so those views cannot be reached through this
     * object afterwards.
     */
    public CameraLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Space spacer, LinearLayout toolbarStart, LinearLayout toolbarEnd, AppCompatImageButton backButton, LinearLayout panelLeft, AppCompatImageView iconLeft, RoundRectView frameTop, RoundRectView frameBottom, View divider, LinearLayout controlsRow, AppCompatImageView iconRight, ConstraintLayout rootLayout, ColorButton colorButton, SpringSwitchButton switchButton, LinearLayout optionsBar, FrameLayout previewContainer, CameraScaleView cameraView, CheckBox checkBox, ConstraintLayout contentLayout, ConstraintLayout bottomLayout, CardActionBinding innerBinding, CardView cardView, ImageView thumbnail, ShapeableImageView avatar, RoundRectView overlayFrame, GridLineView gridLines, ShapeableImageView photoImage, ImageView flashIcon, ImageView shutterIcon, ImageView switchIcon, AppCompatImageView modeIcon, AppCompatImageView darknessIcon, LottieAnimationView loadingAnimation, LinearLayout actionRow, LinearLayout tabRow, View separator, LottieAnimationView recordAnimation, RoundRectView recordFrame, FrameLayout zoomContainer, RadioButton blackTab, RadioButton whiteTab, RadioGroup modeGroup, RelativeLayout ratioLayout, ConstraintLayout gridLayout, View overlay, Space bottomSpacer, FrameLayout backLayout, TextView backText, TextView titleText, AppCompatTextView darknessText, TextView subtitleText, TextView hintText, TextView statusText, TextView statusText2, Space frontLayout, HorizontalPickerView picker) {
        // Java requires this call first. _localFieldCount is the number of observable fields the
        // base class sets up tracking for.
        super(_bindingComponent, _root, _localFieldCount);
        this.spacer = spacer;
        this.toolbarStart = toolbarStart;
        this.toolbarEnd = toolbarEnd;
        this.backButton = backButton;
        this.panelLeft = panelLeft;
        this.iconLeft = iconLeft;
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.divider = divider;
        this.controlsRow = controlsRow;
        this.iconRight = iconRight;
        this.rootLayout = rootLayout;
        this.colorButton = colorButton;
        this.switchButton = switchButton;
        this.optionsBar = optionsBar;
        this.previewContainer = previewContainer;
        this.cameraView = cameraView;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.innerBinding = innerBinding;
        this.cardView = cardView;
        this.thumbnail = thumbnail;
        this.avatar = avatar;
        this.overlayFrame = overlayFrame;
        this.gridLines = gridLines;
        this.photoImage = photoImage;
        this.flashIcon = flashIcon;
        this.shutterIcon = shutterIcon;
        this.switchIcon = switchIcon;
        this.modeIcon = modeIcon;
        this.loadingAnimation = loadingAnimation;
        this.actionRow = actionRow;
        this.tabRow = tabRow;
        this.separator = separator;
        this.recordAnimation = recordAnimation;
        this.recordFrame = recordFrame;
        this.zoomContainer = zoomContainer;
        this.modeGroup = modeGroup;
        this.ratioLayout = ratioLayout;
        this.gridLayout = gridLayout;
        this.overlay = overlay;
        this.bottomSpacer = bottomSpacer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.picker = picker;
    }

    /**
     * Implementations decide when the listener reaches the views. In ToggleRowBinding it is
     * stored, flagged dirty and applied on the next rebind rather than immediately.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

}
