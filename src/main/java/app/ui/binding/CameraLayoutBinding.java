/*
 * Declares typed handles for the views of a camera capture screen: toolbar buttons, a preview
 * container, a mode radio group, scale and grid overlays, demo and guide images, loading and
 * recording animations and a horizontal picker. The concrete subclass resolves the views from the
 * inflated layout and passes them by position to the constructor, which stores most of them in
 * final fields. Camera code can then toggle visibility, read checked states and attach handlers
 * without calling findViewById. An embedded layout is exposed as its own binding object rather
 * than as a view, and clicks are routed through one listener set by the abstract setter.
 */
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

public abstract class CameraLayoutBinding extends ViewDataBinding {

    public final Space spacer;

    public final LinearLayout btnAlbum;

    public final LinearLayout toolbarEnd;

    public final AppCompatImageButton btnBack;

    public final LinearLayout btnCamera;

    public final AppCompatImageView btnCameraBack;

    public final RoundRectView btnFacing;

    public final RoundRectView btnFbl;

    /**
     * Typed only as View, so code that needs a more specific widget API on it has to cast; the
     * layout decides its concrete class.
     */
    public final View btnFilter;

    public final LinearLayout btnLocation;

    public final AppCompatImageView btnMore;

    public final ConstraintLayout btnNext;

    public final ColorButton btnStart;

    public final SpringSwitchButton btnSwitch;

    public final LinearLayout btnWater;

    public final FrameLayout previewContainer;

    public final CameraScaleView cameraScaleView;

    public final CheckBox checkBox;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout bottomLayout;

    /**
     * The included layout appears as a nested CardActionBinding, so its inner views are reached
     * through that object's own fields and not through this class.
     */
    public final CardActionBinding demoContainerLayout;

    public final CardView demoFloatView;

    public final ImageView demoFloatViewCloseButton;

    public final ShapeableImageView avatar;

    public final RoundRectView flashButton;

    public final GridLineView gridLine;

    public final ShapeableImageView imageCover;

    public final ImageView ivDemo;

    public final ImageView shutterIcon;

    public final ImageView ivErasePageDemoGuide;

    public final AppCompatImageView modeIcon;

    public final LottieAnimationView loadingAnimation;

    public final LinearLayout llTipsH;

    public final LinearLayout llTop;

    /**
     * Also typed only as plain View; only View methods such as visibility changes work on it
     * without a cast.
     */
    public final View locationCamera;

    public final LottieAnimationView recordAnimation;

    public final RoundRectView measureDemo;

    public final FrameLayout pagesContainer;

    /**
     * The group is stored, but its blackTab and whiteTab children are not, so the checked option
     * has to be read from the group, for example with getCheckedRadioButtonId.
     */
    public final RadioGroup rgMode;

    public final RelativeLayout ratioLayout;

    public final ConstraintLayout gridLayout;

    public final View overlay;

    public final Space spaceFilter;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView tvScale;

    public final TextView tvScanMessage;

    public final HorizontalPickerView picker;
    /**
     * A single listener receives clicks from every view it is attached to, so it must branch on
     * the View argument to tell the sources apart.
     */
    public View.OnClickListener clickListener;

    /**
     * Views are matched purely by position, so adding or removing a parameter shifts every later
     * argument in the subclass call; darknessIcon, blackTab, whiteTab, backLayout, backText,
     * darknessText, statusText2 and frontLayout are accepted but not stored.
     */
    public CameraLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Space spacer, LinearLayout btnAlbum, LinearLayout toolbarEnd, AppCompatImageButton btnBack, LinearLayout btnCamera, AppCompatImageView btnCameraBack, RoundRectView btnFacing, RoundRectView btnFbl, View btnFilter, LinearLayout btnLocation, AppCompatImageView btnMore, ConstraintLayout btnNext, ColorButton btnStart, SpringSwitchButton btnSwitch, LinearLayout btnWater, FrameLayout previewContainer, CameraScaleView cameraScaleView, CheckBox checkBox, ConstraintLayout contentLayout, ConstraintLayout bottomLayout, CardActionBinding demoContainerLayout, CardView demoFloatView, ImageView demoFloatViewCloseButton, ShapeableImageView avatar, RoundRectView flashButton, GridLineView gridLine, ShapeableImageView imageCover, ImageView ivDemo, ImageView shutterIcon, ImageView ivErasePageDemoGuide, AppCompatImageView modeIcon, AppCompatImageView darknessIcon, LottieAnimationView loadingAnimation, LinearLayout llTipsH, LinearLayout llTop, View locationCamera, LottieAnimationView recordAnimation, RoundRectView measureDemo, FrameLayout pagesContainer, RadioButton blackTab, RadioButton whiteTab, RadioGroup rgMode, RelativeLayout ratioLayout, ConstraintLayout gridLayout, View overlay, Space spaceFilter, FrameLayout backLayout, TextView backText, TextView titleText, AppCompatTextView darknessText, TextView subtitleText, TextView tvScale, TextView tvScanMessage, TextView statusText2, Space frontLayout, HorizontalPickerView picker) {
        // This must run before any field assignment, and the base binding records the root and
        // component here.
        super(_bindingComponent, _root, _localFieldCount);
        this.spacer = spacer;
        this.btnAlbum = btnAlbum;
        this.toolbarEnd = toolbarEnd;
        this.btnBack = btnBack;
        this.btnCamera = btnCamera;
        this.btnCameraBack = btnCameraBack;
        this.btnFacing = btnFacing;
        this.btnFbl = btnFbl;
        this.btnFilter = btnFilter;
        this.btnLocation = btnLocation;
        this.btnMore = btnMore;
        this.btnNext = btnNext;
        this.btnStart = btnStart;
        this.btnSwitch = btnSwitch;
        this.btnWater = btnWater;
        this.previewContainer = previewContainer;
        this.cameraScaleView = cameraScaleView;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        // The nested binding is passed in already built, so it has to exist before this
        // constructor runs.
        this.demoContainerLayout = demoContainerLayout;
        this.demoFloatView = demoFloatView;
        this.demoFloatViewCloseButton = demoFloatViewCloseButton;
        this.avatar = avatar;
        this.flashButton = flashButton;
        this.gridLine = gridLine;
        this.imageCover = imageCover;
        this.ivDemo = ivDemo;
        this.shutterIcon = shutterIcon;
        this.ivErasePageDemoGuide = ivErasePageDemoGuide;
        this.modeIcon = modeIcon;
        this.loadingAnimation = loadingAnimation;
        this.llTipsH = llTipsH;
        this.llTop = llTop;
        this.locationCamera = locationCamera;
        this.recordAnimation = recordAnimation;
        this.measureDemo = measureDemo;
        this.pagesContainer = pagesContainer;
        this.rgMode = rgMode;
        this.ratioLayout = ratioLayout;
        this.gridLayout = gridLayout;
        this.overlay = overlay;
        this.spaceFilter = spaceFilter;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tvScale = tvScale;
        this.tvScanMessage = tvScanMessage;
        this.picker = picker;
    }

    /**
     * The concrete subclass decides how the listener is kept and which of the button fields
     * receive it.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

}
