package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.fragment.ocr.NoScrollViewPager;

/**
 * Base binding for a pager screen. The click listener is a bindable variable; subclasses store it
 * and apply it to their views.
 */
public abstract class MainPagerBinding3 extends ViewDataBinding {
  /**
   * Not final, because setClickListener replaces it after construction. Subclasses read it during
   * executeBindings.
   */
  public View.OnClickListener clickListener;

  public final AppCompatImageView iconView;

  public final ImageButton previousButton;

  public final ImageButton nextButton;

  public final TextView titleView;

  public final RelativeLayout toolbarLayout;

  public final TextView pageLabel;

  public final NoScrollViewPager pager;

  public MainPagerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, ImageButton previousButton, ImageButton nextButton,
      TextView titleView, RelativeLayout toolbarLayout, TextView pageLabel,
      NoScrollViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.titleView = titleView;
    this.toolbarLayout = toolbarLayout;
    this.pageLabel = pageLabel;
    this.pager = pager;
  }

  /**
   * Implementations must store the listener and mark the binding dirty, or the views keep the old
   * listener.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);
}
