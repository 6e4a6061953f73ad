/*
 * Abstract base for a single-list layout binding that exposes its RecyclerView as a public final
 * field and passes the rest to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {
   public final RecyclerView recyclerView;

   public RecyclerBindingBase(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
      super(bindingComponent, root, localFieldCount);
      this.recyclerView = recyclerView;
   }
}
