/*
 * Gives typed access to a pager screen's views: a NoScrollViewPager, previous and next image
 * buttons, a save text view, a page label, an icon and a top RelativeLayout, each stored once by
 * the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.fragment.ocr.NoScrollViewPager;

/**
 * Base binding for a viewPager screen. The click listener is a bindable variable; subclasses store it
 * and apply it to their views.
 */
public abstract class MainPagerBinding3 extends ViewDataBinding {
  /**
   * Not final and null until setClickListener runs, so anything reading it before then gets null.
   */
  public View.OnClickListener clickListener;

  public final AppCompatImageView iconView;

  public final ImageButton previousButton;

  public final ImageButton nextButton;

  public final TextView btnSave;

  public final RelativeLayout layoutTop;

  public final TextView pageLabel;

  public final NoScrollViewPager viewPager;

  public MainPagerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, ImageButton previousButton, ImageButton nextButton,
      TextView btnSave, RelativeLayout layoutTop, TextView pageLabel,
      NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.btnSave = btnSave;
    this.layoutTop = layoutTop;
    this.pageLabel = pageLabel;
    this.viewPager = viewPager;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
