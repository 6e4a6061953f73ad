/*
 * Keeps final references to the views of an information row: three icons, a logo, five text views,
 * a separator and a clickable container. A subclass builds them from the inflated layout and
 * passes them to the constructor, after which the fields are fixed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class InfoBinding2 extends ViewDataBinding {
   public final AppCompatImageView arrowIcon;
   public final TextView captionText;
   public final TextView countText;
   public final ImageView logoImage;
   public final AppCompatImageView primaryIcon;
   public final View separator;
   public final AppCompatImageView secondaryIcon;
   public final TextView subtitleText;
   public final TextView valueText;
   public final TextView titleText;
   public final ConstraintLayout clickableView;

   /**
    * Subclasses rely on this parameter order. linkLayout and iconLayout are accepted
    * but not stored.
    */
   public InfoBinding2(Object bindingComponent, View root, int localFieldCount, AppCompatImageView primaryIcon, AppCompatImageView secondaryIcon, ConstraintLayout clickableView, ImageView logoImage, LinearLayout linkLayout, LinearLayout iconLayout, TextView titleText, TextView subtitleText, TextView valueText, TextView captionText, AppCompatImageView arrowIcon, TextView countText, View separator) {
      // Five of the parameters are TextView and three are AppCompatImageView, so only argument
      // position decides which text or icon each field receives. A call that swaps titleText and
      // subtitleText compiles unchanged.
      super(bindingComponent, root, localFieldCount);
      this.primaryIcon = primaryIcon;
      this.clickableView = clickableView;
      this.secondaryIcon = secondaryIcon;
      this.logoImage = logoImage;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.valueText = valueText;
      this.captionText = captionText;
      this.arrowIcon = arrowIcon;
      this.countText = countText;
      this.separator = separator;
   }
}
