/*
 * Concrete binding for a layout with an animation view, a title, a recycler list, two more text
 * views and a check box. Its public constructor asks the data binding library to sort the inflated
 * views into seven slots by id. The private one passes those slots to the superclass in that
 * class's parameter order. The dirtyFlags methods then run the invalidate and rebind cycle without
 * changing any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.hd.rectificationlib.R;

public class LottieListBinding3 extends LottieListBinding2 {
   // View ids mapped to their binding slots; slot 0 is the root view.
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      viewIds.put(2131297437, 1);
      viewIds.put(R.id.tv_title, 2);
      viewIds.put(R.id.recyclerView, 3);
      viewIds.put(2131298091, 4);
      viewIds.put(2131296586, 5);
      viewIds.put(2131296636, 6);
   }

   public LottieListBinding3(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
   }

   private LottieListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots are not passed in slot order; the argument order is 5, 6, 1, 3, 4, 2. Changing
      // viewIds therefore means updating these indexes too, or a cast fails or the wrong view is
      // bound.
      super(bindingComponent, root, 0, (TextView)bindings[5], (CheckBox)bindings[6], (LottieAnimationView)bindings[1], (RecyclerView)bindings[3], (TextView)bindings[4], (TextView)bindings[2]);
      ((FrameLayout)bindings[0]).setTag(null);
      // Lets the data binding library find this binding again from the root view.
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
