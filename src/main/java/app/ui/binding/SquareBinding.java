/*
 * Holds final references to a container frame, two image views, a label and a plain view of a
 * square tile layout, all supplied once by a subclass constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.frame.views.SquareLayout;

public abstract class SquareBinding extends ViewDataBinding {
   public final FrameLayout container;
   public final ImageView ivCst2;
   public final AppCompatImageView actionIcon;
   public final TextView labelText;
   public final View viewCst1;

   /**
    * Arguments are stored without checks, so a null passed for any view leaves that field null for
    * the life of the binding.
    */
   public SquareBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, ImageView ivCst2, AppCompatImageView actionIcon, SquareLayout squareLayout, TextView labelText, View viewCst1) {
      super(bindingComponent, root, localFieldCount);
      this.container = container;
      this.ivCst2 = ivCst2;
      this.actionIcon = actionIcon;
      this.labelText = labelText;
      this.viewCst1 = viewCst1;
   }
}
