/*
 * Holds final references to an image view, a divider view and a recycler list of one layout. A
 * subclass constructor sets them once, after finding the views in the inflated layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageRecyclerBinding extends ViewDataBinding {
   public final View divider;
   public final ImageView imageView;
   public final RecyclerView recyclerView;

   public ImageRecyclerBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, View divider, RecyclerView recyclerView) {
      super(bindingComponent, root, localFieldCount);
      this.imageView = imageView;
      this.divider = divider;
      this.recyclerView = recyclerView;
   }
}
