/*
 * Binds a layout whose FrameLayout root holds one RecyclerView. mapBindings fills a two-slot
 * array, slot 0 with the root and slot 1 with the view whose id is R.id.recyclerView, and the
 * private constructor passes slot 1 up to the superclass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.rectificationlib.R;

public class RecyclerBinding9 extends RecyclerBinding8 {
   // View ids mapped to their binding slots; slot 0 is the root view.
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      viewIds.put(R.id.recyclerView, 1);
   }

   public RecyclerBinding9(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
   }

   private RecyclerBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // If the layout has no view with that id, slot 1 stays null and null is passed on. A view of
      // another class under that id fails the cast.
      super(bindingComponent, root, 0, (RecyclerView)bindings[1]);
      ((FrameLayout)bindings[0]).setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         // True while dirtyFlags is nonzero, which holds from construction until executeBindings
         // next runs.
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }
}
