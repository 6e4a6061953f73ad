/*
 * Concrete binding for a layout built around a polygon view, with six LinearLayouts and two
 * TextViews. The public constructor has the data binding library place the root and nine
 * id-matched views into a ten-slot array. The private constructor casts each slot and hands it to
 * the superclass, then invalidateAll schedules a rebind whose executeBindings only clears
 * dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravotra.mesurecore.view.PolygonView;

public class PolygonBinding2 extends PolygonBinding {
   // View ids mapped to their binding slots; slot 0 is the root view.
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      viewIds.put(2131297617, 1);
      viewIds.put(2131298237, 2);
      viewIds.put(2131298382, 3);
      viewIds.put(2131296605, 4);
      viewIds.put(2131296545, 5);
      viewIds.put(2131296438, 6);
      viewIds.put(2131296445, 7);
      viewIds.put(2131296506, 8);
      viewIds.put(2131298158, 9);
   }

   public PolygonBinding2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
   }

   private PolygonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Six of the arguments are LinearLayout, so nothing but the slot index ties each one to its
      // superclass parameter. A wrong index still passes the cast and quietly binds the wrong
      // container.
      super(bindingComponent, root, 0, (LinearLayout)bindings[6], (LinearLayout)bindings[7], (LinearLayout)bindings[8], (LinearLayout)bindings[5], (LinearLayout)bindings[4], (PolygonView)bindings[1], (TextView)bindings[9], (TextView)bindings[2], (LinearLayout)bindings[3]);
      ((LinearLayout)bindings[0]).setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Runs last, so the superclass fields and the root tag are in place before a rebind is
      // requested.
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
