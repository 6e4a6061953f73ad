/*
 * Abstract binding base keeping an AppCompat image view and a text view as final fields, set once
 * in the constructor from views a concrete subclass has already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding7 extends ViewDataBinding {
   public final AppCompatImageView imageView;
   public final TextView textView;

   public ImageTextBinding7(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView, TextView textView) {
      super(bindingComponent, root, localFieldCount);
      this.imageView = imageView;
      this.textView = textView;
   }
}
