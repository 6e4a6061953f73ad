package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.frame.views.SquareLayout;

/**
 * Abstract holder for a square tile's views.
 */
public abstract class SquareBinding extends ViewDataBinding {
   public final FrameLayout container;
   public final ImageView coverImage;
   public final AppCompatImageView iconView;
   public final TextView labelText;
   public final View overlayView;

   /**
    * squareLayout is accepted to keep the argument order but is not stored; the other five views
    * become fields.
    */
   public SquareBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, ImageView coverImage, AppCompatImageView iconView, SquareLayout squareLayout, TextView labelText, View overlayView) {
      super(bindingComponent, root, localFieldCount);
      this.container = container;
      this.coverImage = coverImage;
      this.iconView = iconView;
      this.labelText = labelText;
      this.overlayView = overlayView;
   }
}
