/*
 * Abstract binding base that keeps seven views of an avatar-and-text overlay as final fields,
 * assigned from constructor arguments passed by position.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.RotationLayout;
import com.zaltevio.recognize.ui.view.TouchLayout2;

public abstract class RotationTouchBinding6 extends ViewDataBinding {
   // The names the person watermark (HumanWaterFragment) reads; ScanPreviewBinding passes the views by position.
   public final FrameLayout flAvatar;
   public final AppCompatImageView ivAvatar;
   public final TextView tvTime;
   public final RotationLayout rotateLayout;
   public final TextView tvLocation;
   public final TouchLayout2 touchLayout;
   public final TextView tvDate;

   /**
    * Parameters map to fields by position, not by name. titleView becomes tvDate, subtitleView
    * tvLocation, infoView tvTime, container flAvatar and imageView ivAvatar. Reordering the three
    * TextView parameters would still compile but would put text into the wrong views.
    */
   public RotationTouchBinding6(Object bindingComponent, View root, int localFieldCount, FrameLayout container, AppCompatImageView imageView, RotationLayout rotationLayout, TouchLayout2 touchLayout, TextView titleView, TextView subtitleView, TextView infoView) {
      super(bindingComponent, root, localFieldCount);
      this.flAvatar = container;
      this.ivAvatar = imageView;
      this.rotateLayout = rotationLayout;
      this.touchLayout = touchLayout;
      this.tvDate = titleView;
      this.tvLocation = subtitleView;
      this.tvTime = infoView;
   }
}
