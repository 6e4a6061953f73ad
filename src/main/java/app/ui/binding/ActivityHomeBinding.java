/*
 * Holds typed references to the views of a home screen layout so callers reach them without
 * looking them up by id. A concrete subclass passes each located view into the constructor, which
 * forwards the binding component, root and observable field count to ViewDataBinding and keeps six
 * of the views in public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.lihang.ShadowLayout;
import com.zaltevio.recognize.ui.view.OcrToggleButton;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  public final AppCompatImageButton backButton;

  public final TextView titleView;

  public final ConstraintLayout topPanel;

  public final ConstraintLayout middlePanel;

  public final ConstraintLayout bottomPanel;

  public final ConstraintLayout footerPanel;

  /**
   * Arguments are positional and the subclass must match this order; swapping two of the same
   * type, such as two ConstraintLayout panels, still compiles but binds the wrong view.
   */
  public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, ConstraintLayout topPanel, ConstraintLayout middlePanel,
      ConstraintLayout bottomPanel, ConstraintLayout footerPanel, ConstraintLayout panelExtra,
      AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree,
      AppCompatImageView iconFour, LinearLayout footerContainer, LottieAnimationView loadingView,
      OcrToggleButton ocrToggle, TextView labelBold, TextView titleView, TextView labelTwo,
      TextView labelThree, LinearLayout footerLayout, ShadowLayout shadowLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.topPanel = topPanel;
    this.middlePanel = middlePanel;
    this.bottomPanel = bottomPanel;
    this.footerPanel = footerPanel;
    this.titleView = titleView;
  }
}
