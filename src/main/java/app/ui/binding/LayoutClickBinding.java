package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.ChildViewPager;

/**
 * Base class holding the views of one layout. The fields are final and set once in the
 * constructor, so a subclass cannot swap a view after construction.
 */
public abstract class LayoutClickBinding extends ViewDataBinding {
  public final AppCompatImageView iconView;

  public final AppCompatImageButton backButton;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout footerLayout;

  public final AppCompatImageView imageView;

  public final ConstraintLayout panelLayout;

  public final ConstraintLayout itemLayout;

  public final ConstraintLayout rootLayout;

  public final ConstraintLayout bottomLayout;

  public final CheckBox checkBox;

  public final AppCompatImageButton moreButton;

  public final HorizontalScrollView scrollView;

  public final AppCompatImageView shareIcon;

  public final ImageView imageLeft;

  public final ImageView imageRight;

  public final ConstraintLayout bannerLayout;

  public final LinearLayout listLayout;

  public final LinearLayout gridLayout;

  public final LinearLayout toolLayout;

  public final RelativeLayout frameLayout;

  public final AppCompatTextView titleText;

  public final TextView subtitleText;

  public final TextView timeText;

  public final TextView countText;

  public final ConstraintLayout footerBar;

  public final View divider;

  public final ChildViewPager pageViewPager;

  /**
   * Not final, so it can be replaced after construction. It stays null until something assigns it.
   */
  public View.OnClickListener mClickListener;

  /**
   * bindingComponent, root and localFieldCount go unchanged to ViewDataBinding. The remaining
   * arguments must come in exactly this order, because each is stored by position into the field
   * of the same name.
   */
  public LayoutClickBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView iconView, AppCompatImageButton backButton,
      ConstraintLayout headerLayout, ConstraintLayout contentLayout, ConstraintLayout footerLayout,
      AppCompatImageView imageView, ConstraintLayout panelLayout, ConstraintLayout itemLayout,
      ConstraintLayout rootLayout, ConstraintLayout bottomLayout, CheckBox checkBox,
      AppCompatImageButton moreButton, FrameLayout frameEdit, HorizontalScrollView scrollView,
      AppCompatImageView shareIcon, AppCompatImageView closeIcon, ImageView imageLeft,
      AppCompatImageView searchView, ImageView imageRight, AppCompatImageView ocrView,
      AppCompatImageView detailView, AppCompatImageView nextView, ConstraintLayout bannerLayout,
      LinearLayout listLayout, LinearLayout gridLayout, LinearLayout toolLayout,
      RelativeLayout frameLayout, AppCompatTextView titleText, TextView subtitleText,
      TextView timeText, TextView countText, LinearLayout centerLayout, ConstraintLayout footerBar,
      View divider, ChildViewPager pageViewPager) {
    // The superclass must be initialised before any field is assigned, because Java requires
    // super() to be the first statement.
    super(bindingComponent, root, localFieldCount);
    this.iconView = iconView;
    this.backButton = backButton;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.imageView = imageView;
    this.panelLayout = panelLayout;
    this.itemLayout = itemLayout;
    this.rootLayout = rootLayout;
    this.bottomLayout = bottomLayout;
    this.checkBox = checkBox;
    this.moreButton = moreButton;
    this.scrollView = scrollView;
    this.shareIcon = shareIcon;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.bannerLayout = bannerLayout;
    this.listLayout = listLayout;
    this.gridLayout = gridLayout;
    this.toolLayout = toolLayout;
    this.frameLayout = frameLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.countText = countText;
    this.footerBar = footerBar;
    this.divider = divider;
    this.pageViewPager = pageViewPager;
  }

  /**
   * Each subclass chooses which of its views receive the listener and when it is applied.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);
}
