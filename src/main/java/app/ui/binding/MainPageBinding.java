/*
 * Abstract base for a main-page binding that keeps the page's views as final fields alongside a
 * mutable click listener field. A concrete binding locates the views and passes them to the
 * constructor in its long fixed order. The constructor copies them into the same-named fields.
 * setClickHandler is left abstract, so how the listener reaches the views is decided by the
 * implementing class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zaltevio.recognize.ui.view.ChildViewPager;
import com.zaltevio.recognize.ui.view.CustomToggleButton;

import io.github.florent37.shapeofview.shapes.RoundRectView;

/**
 * MainPage 基类
 */
public abstract class MainPageBinding extends ViewDataBinding {
@NonNull
public final LinearLayout headerLayout;
@NonNull
public final TextView titleText;
@NonNull
public final LinearLayout footerLayout;
@NonNull
public final AppCompatImageView iconFirst;
@NonNull
public final AppCompatImageView iconSecond;
@NonNull
public final AppCompatImageView iconFourth;
@NonNull
public final AppCompatImageView iconFifth;
@NonNull
public final AppCompatImageView iconSixth;
@NonNull
public final AppCompatImageView iconSeventh;
@NonNull
public final LottieAnimationView animationView;
@NonNull
public final LinearLayout itemLayoutA;
@NonNull
public final LinearLayout itemLayoutB;
@NonNull
public final LinearLayout itemLayoutC;
@NonNull
public final LinearLayout itemLayoutD;
@NonNull
public final LinearLayout itemLayoutE;
@NonNull
public final LinearLayout itemLayoutF;
@NonNull
public final LinearLayout itemLayoutG;
@NonNull
public final LinearLayout itemLayoutH;
/**
 * RoundRectView comes from the shapeofview library and clips its content to a rounded rectangle.
 */
@NonNull
public final RoundRectView roundViewA;
@NonNull
public final RoundRectView roundViewB;
@NonNull
public final RelativeLayout panelA;
@NonNull
public final RelativeLayout panelB;
@NonNull
public final CustomToggleButton toggleButton;
@NonNull
public final TextView labelA;
@NonNull
public final TextView labelB;
@NonNull
public final View dividerA;
@NonNull
public final View dividerB;
@NonNull
public final View dividerC;
@NonNull
public final View dividerD;
@NonNull
public final View spacerView;
@NonNull
public final View dividerE;
@NonNull
public final ChildViewPager pagerA;
@NonNull
public final ChildViewPager pagerB;
    /**
     * Not final and not assigned by the constructor, so it stays null until something sets it.
     */
    public View.OnClickListener clickHandler;

    /**
     * Parameter order is fixed and differs from field order: panelB comes after panelA, panelC and
     * panelD, and labelB comes after labelA, labelC and labelD. A subclass that passed views in
     * field order would put panels and labels in the wrong fields. Neighbours of the same type
     * still compile when swapped, so the compiler will not catch this.
     */
    public MainPageBinding(Object bindingComponent, View root, int localFieldCount
                              , LinearLayout headerLayout
     , TextView titleText
     , LinearLayout footerLayout
     , ConstraintLayout rootLayout
     , FrameLayout recyclerWrapper
     , AppCompatImageView iconFirst
     , AppCompatImageView iconSecond
     , AppCompatImageView iconThird
     , AppCompatImageView iconFourth
     , AppCompatImageView iconFifth
     , AppCompatImageView iconSixth
     , AppCompatImageView iconSeventh
     , LottieAnimationView animationView
     , LinearLayout itemLayoutA
     , LinearLayout itemLayoutB
     , LinearLayout itemLayoutC
     , LinearLayout itemLayoutD
     , LinearLayout itemLayoutE
     , LinearLayout itemLayoutF
     , LinearLayout itemLayoutG
     , LinearLayout itemLayoutH
     , RoundRectView roundViewA
     , RoundRectView roundViewB
     , RelativeLayout panelA
     , RelativeLayout panelC
     , RelativeLayout panelD
     , RelativeLayout panelB
     , RelativeLayout panelE
     , RelativeLayout panelF
     , CustomToggleButton toggleButton
     , TextView labelA
     , TextView labelC
     , TextView labelD
     , TextView labelB
     , View dividerA
     , View dividerB
     , View dividerC
     , View dividerD
     , View spacerView
     , View dividerE
     , ChildViewPager pagerA
     , ChildViewPager pagerB
    ) {
        // localFieldCount goes to ViewDataBinding unchanged. The views are assigned only after the
        // superclass constructor returns, so the fields are still unset while it runs.
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.iconSixth = iconSixth;
        this.iconSeventh = iconSeventh;
        this.animationView = animationView;
        this.itemLayoutA = itemLayoutA;
        this.itemLayoutB = itemLayoutB;
        this.itemLayoutC = itemLayoutC;
        this.itemLayoutD = itemLayoutD;
        this.itemLayoutE = itemLayoutE;
        this.itemLayoutF = itemLayoutF;
        this.itemLayoutG = itemLayoutG;
        this.itemLayoutH = itemLayoutH;
        this.roundViewA = roundViewA;
        this.roundViewB = roundViewB;
        this.panelA = panelA;
        this.panelB = panelB;
        this.toggleButton = toggleButton;
        this.labelA = labelA;
        this.labelB = labelB;
        this.dividerA = dividerA;
        this.dividerB = dividerB;
        this.dividerC = dividerC;
        this.dividerD = dividerD;
        this.spacerView = spacerView;
        this.dividerE = dividerE;
        this.pagerA = pagerA;
        this.pagerB = pagerB;
    }
/**
 * The listener may be null, as the annotation allows. Storing it and attaching it to views is up
 * to the implementing class.
 */
public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
