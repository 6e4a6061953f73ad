/*
 * Abstract binding base holding final references to a toolbar's left and right image buttons. They
 * are set once in the constructor from views a concrete subclass has already located, and callers
 * reach them directly through the public fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
   public final AppCompatImageButton leftButton;
   public final AppCompatImageButton rightButton;

   public ToolbarRecyclerBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageButton leftButton, AppCompatImageButton rightButton, AppCompatImageView imageView, RecyclerView recyclerView) {
      super(bindingComponent, root, localFieldCount);
      this.leftButton = leftButton;
      this.rightButton = rightButton;
   }
}
