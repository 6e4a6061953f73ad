package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for an info row with icons and several text views.
 */
public abstract class InfoBinding2 extends ViewDataBinding {
   public final AppCompatImageView assistIcon;
   public final TextView captionText;
   public final TextView countText;
   /**
    * Typed as ImageView whatever its name suggests, so subclasses must pass an ImageView here.
    */
   public final ImageView rightRecyclerView;
   public final AppCompatImageView selectIcon;
   public final View spaceView;
   public final AppCompatImageView startAlertIcon;
   public final TextView subTitle;
   public final TextView detailText;
   public final TextView titleText;

   /**
    * Subclasses rely on this parameter order. leftBlock, linkLayout and iconLayout are accepted
    * but not stored.
    */
   public InfoBinding2(Object bindingComponent, View root, int localFieldCount, AppCompatImageView selectIcon, AppCompatImageView startAlertIcon, ConstraintLayout leftBlock, ImageView rightRecyclerView, LinearLayout linkLayout, LinearLayout iconLayout, TextView titleText, TextView subTitle, TextView detailText, TextView captionText, AppCompatImageView assistIcon, TextView countText, View spaceView) {
      super(bindingComponent, root, localFieldCount);
      this.selectIcon = selectIcon;
      this.startAlertIcon = startAlertIcon;
      this.rightRecyclerView = rightRecyclerView;
      this.titleText = titleText;
      this.subTitle = subTitle;
      this.detailText = detailText;
      this.captionText = captionText;
      this.assistIcon = assistIcon;
      this.countText = countText;
      this.spaceView = spaceView;
   }
}
