package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bravotra.scancounter.view.CountImageView;
import com.zaltevio.recognize.ui.view.CustomToggleButton;

import io.github.florent37.shapeofview.shapes.RoundRectView;

/**
 * Holds view references for a layout. The subclass's super call decides which view fills each
 * field.
 */
public abstract class CounterBinding extends ViewDataBinding {
    public final LinearLayout panelLayout;
    public final TextView titleText;
    public final LinearLayout firstRowLayout;
    public final LinearLayout secondRowLayout;
    public final LinearLayout thirdRowLayout;
    public final TextView countText;
    public final LinearLayout fourthRowLayout;
    public final LinearLayout fifthRowLayout;
    public final FrameLayout firstFrame;
    public final FrameLayout secondFrame;
    public final AppCompatImageView firstIcon;
    public final CountImageView countView;
    public final AppCompatImageView secondIcon;
    public final AppCompatImageView thirdIcon;
    public final AppCompatImageView fourthIcon;
    public final ImageView imageView;
    public final RoundRectView firstRoundRect;
    public final RoundRectView secondRoundRect;
    public final View firstDivider;
    public final View secondDivider;
    public final CustomToggleButton toggleButton;
    public final AppCompatTextView actionText;
    public final TextView captionText;
    public final RelativeLayout rootLayout;
    /**
     * A plain public field, so assigning it directly skips whatever setClickListener does.
     */
    public View.OnClickListener clickListener;

    /**
     * Twenty-seven views arrive by position. countLayout, thirdRoundRect and dayLayout are
     * accepted but not stored; every other parameter fills one field. Seven parameters are
     * LinearLayouts and four are AppCompatImageViews, so a swapped argument still compiles and
     * lands in the wrong field.
     */
    public CounterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout panel, TextView titleText, LinearLayout firstRowLayout, LinearLayout secondRowLayout, LinearLayout thirdRowLayout, TextView countText, LinearLayout fourthRowLayout, LinearLayout fifthRowLayout, ConstraintLayout countLayout, FrameLayout firstFrame, FrameLayout secondFrame, AppCompatImageView firstIcon, CountImageView countView, AppCompatImageView secondIcon, AppCompatImageView thirdIcon, AppCompatImageView fourthIcon, ImageView imageView, RoundRectView firstRoundRect, RoundRectView secondRoundRect, RoundRectView thirdRoundRect, View firstDivider, View secondDivider, LinearLayout dayLayout, CustomToggleButton toggleButton, AppCompatTextView actionText, TextView captionText, RelativeLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.panelLayout = panel;
        this.titleText = titleText;
        this.firstRowLayout = firstRowLayout;
        this.secondRowLayout = secondRowLayout;
        this.thirdRowLayout = thirdRowLayout;
        this.countText = countText;
        this.fourthRowLayout = fourthRowLayout;
        this.fifthRowLayout = fifthRowLayout;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.firstIcon = firstIcon;
        this.countView = countView;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.imageView = imageView;
        this.firstRoundRect = firstRoundRect;
        this.secondRoundRect = secondRoundRect;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.toggleButton = toggleButton;
        this.actionText = actionText;
        this.captionText = captionText;
        this.rootLayout = rootLayout;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
