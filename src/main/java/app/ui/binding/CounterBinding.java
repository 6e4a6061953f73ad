/*
 * Keeps twenty-five views under role names, plus a public click listener field, for a subclass to
 * fill by position. The constructor copies each stored parameter into one final field. The
 * parameter names describe layout types and positions rather than roles, so only argument order
 * ties a view to its role. setClickListener is abstract, so wiring the listener to views is left
 * to the concrete binding.
 */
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

public abstract class CounterBinding extends ViewDataBinding {
    // The names the count preview screen (ImageCountPreviewFragment) reads; the views come by position.
    public final LinearLayout btnNext;
    public final TextView contentText;
    public final LinearLayout btnPre;
    public final LinearLayout btnReset;
    public final LinearLayout btnSave;
    public final TextView recordNameText;
    public final LinearLayout btnSaveRecord;
    public final LinearLayout btnStyleSetting;
    public final ConstraintLayout countLayout;
    public final FrameLayout flLeft;
    public final FrameLayout flRight;
    public final AppCompatImageView backButton;
    public final CountImageView ivCountImage;
    public final AppCompatImageView homeButton;
    public final AppCompatImageView renameButton;
    public final AppCompatImageView stepImage;
    public final ImageView thumbnail;
    public final RoundRectView ll4;
    public final View tipDivider3;
    public final View tipDivider4;
    public final LinearLayout ll3;
    public final CustomToggleButton toggleButton;
    public final AppCompatTextView shareButton;
    public final TextView stepButton;
    public final RelativeLayout viewTips;
    /**
     * Not assigned anywhere in this class, so it holds whatever other code sets.
     */
    public View.OnClickListener clickListener;

    /**
     * Twenty-seven views arrive by position. only secondRoundRect and thirdRoundRect are
     * accepted but not stored; every other parameter fills one field. Seven parameters are
     * LinearLayouts and four are AppCompatImageViews, so a swapped argument still compiles and
     * lands in the wrong field.
     */
    public CounterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout panel, TextView titleText, LinearLayout firstRowLayout, LinearLayout secondRowLayout, LinearLayout thirdRowLayout, TextView countText, LinearLayout fourthRowLayout, LinearLayout fifthRowLayout, ConstraintLayout countLayout, FrameLayout firstFrame, FrameLayout secondFrame, AppCompatImageView firstIcon, CountImageView countView, AppCompatImageView secondIcon, AppCompatImageView thirdIcon, AppCompatImageView fourthIcon, ImageView imageView, RoundRectView firstRoundRect, RoundRectView secondRoundRect, RoundRectView thirdRoundRect, View firstDivider, View secondDivider, LinearLayout dayLayout, CustomToggleButton toggleButton, AppCompatTextView actionText, TextView captionText, RelativeLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // panel becomes btnNext. The five row layouts then fill btnPre, btnReset, btnSave,
        // btnSaveRecord and btnStyleSetting, first to fifth, with countText placed between the
        // third and fourth.
        this.btnNext = panel;
        this.contentText = titleText;
        this.btnPre = firstRowLayout;
        this.btnReset = secondRowLayout;
        this.btnSave = thirdRowLayout;
        // countText is stored as recordNameText, not as any field named for a count.
        this.recordNameText = countText;
        this.btnSaveRecord = fourthRowLayout;
        this.btnStyleSetting = fifthRowLayout;
        this.countLayout = countLayout;
        // The two frames keep their order: firstFrame is the left one and secondFrame the right
        // one.
        this.flLeft = firstFrame;
        this.flRight = secondFrame;
        // The four icons fill backButton, homeButton, renameButton and stepImage in order;
        // countView sits between the first and second icons in the parameter list.
        this.backButton = firstIcon;
        this.ivCountImage = countView;
        this.homeButton = secondIcon;
        this.renameButton = thirdIcon;
        this.stepImage = fourthIcon;
        this.thumbnail = imageView;
        // Of the three round rects, only the first is kept, as ll4.
        this.ll4 = firstRoundRect;
        this.tipDivider3 = firstDivider;
        this.tipDivider4 = secondDivider;
        // dayLayout is stored as ll3.
        this.ll3 = dayLayout;
        this.toggleButton = toggleButton;
        this.shareButton = actionText;
        // captionText becomes stepButton, and the RelativeLayout passed last becomes viewTips.
        this.stepButton = captionText;
        this.viewTips = rootLayout;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
