/*
 * Abstract binding base for a check-text screen, keeping final references to a container, two
 * image buttons, title and subtitle views, a text view and a ViewPager. A concrete subclass
 * supplies the views and implements setClickHandler.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zaltevio.recognize.ui.fragment.RCCheckTextFragment;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class RcCheckTextBinding extends ViewDataBinding {
   public final LinearLayout container;
   public final AppCompatImageButton leftButton;
   public final AppCompatImageButton rightButton;
   public final AppCompatTextView subtitleView;
   public final TextView textView;
   public final AppCompatTextView titleView;
   public final ViewPager viewPager;
   /**
    * Unlike the view fields this one is mutable, and the constructor leaves it null.
    */
   public RCCheckTextFragment.ClickHandler clickHandler;

   public RcCheckTextBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, AppCompatImageButton leftButton, AppCompatImageButton rightButton, LinearLayout innerLayout, RelativeLayout relativeLayout, RoundRectView firstRoundRect, RoundRectView secondRoundRect, AppCompatTextView titleView, AppCompatTextView subtitleView, TextView textView, ViewPager viewPager) {
      super(bindingComponent, root, localFieldCount);
      this.container = container;
      this.leftButton = leftButton;
      this.rightButton = rightButton;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.textView = textView;
      this.viewPager = viewPager;
   }

   /**
    * Abstract, so each concrete subclass decides how a handler passed here is stored and applied
    * to the views.
    */
   public abstract void setClickHandler(RCCheckTextFragment.ClickHandler clickHandler);
}
