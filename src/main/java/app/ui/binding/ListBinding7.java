/*
 * Holds the single RecyclerView of a list layout as a final field, set once by the subclass that
 * locates it in the inflated view tree.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding7 extends ViewDataBinding {
   public final RecyclerView recyclerView;

   public ListBinding7(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
      super(bindingComponent, root, localFieldCount);
      this.recyclerView = recyclerView;
   }
}
