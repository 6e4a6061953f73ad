package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.RotationLayout;
import com.zaltevio.recognize.ui.view.TouchLayout2;

/**
 * Base binding holding the views of one inflated layout as final fields. A subclass passes them
 * in, so each field refers exactly to the view given at construction.
 */
public abstract class RotationTouchBinding6 extends ViewDataBinding {
   public final FrameLayout container;
   public final AppCompatImageView imageView;
   public final TextView infoView;
   public final RotationLayout rotationLayout;
   public final TextView subtitleView;
   public final TouchLayout2 touchLayout;
   public final TextView titleView;

   public RotationTouchBinding6(Object bindingComponent, View root, int localFieldCount, FrameLayout container, AppCompatImageView imageView, RotationLayout rotationLayout, TouchLayout2 touchLayout, TextView titleView, TextView subtitleView, TextView infoView) {
      super(bindingComponent, root, localFieldCount);
      this.container = container;
      this.imageView = imageView;
      this.rotationLayout = rotationLayout;
      this.touchLayout = touchLayout;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.infoView = infoView;
   }
}
