/*
 * Holds typed references to a banner layout's views. A concrete subclass finds the views and
 * passes them to the constructor, and the fields never change afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cylavio.wenldbanner.CylavioBanner;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class BannerBinding3 extends ViewDataBinding {
   public final CylavioBanner banner;
   public final TextView subtitleText;
   public final TextView titleText;

   /**
    * Arguments are matched to fields by position. titleText and subtitleText are both TextView, so
    * swapping them at the call site still compiles but binds the wrong views.
    */
   public BannerBinding3(Object bindingComponent, View root, int localFieldCount, CylavioBanner banner, TextView titleText, TextView subtitleText, ImageView iconView, RoundRectView badgeView) {
      super(bindingComponent, root, localFieldCount);
      this.banner = banner;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }
}
