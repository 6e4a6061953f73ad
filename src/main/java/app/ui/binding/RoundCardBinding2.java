/*
 * Binds a card layout whose root is a rounded rectangle view holding a frame, three image views, a
 * LinearLayoutCompat and four text views. The public constructor gathers the root and nine
 * id-matched views into ten slots. The private constructor casts them for the superclass, clears
 * the root's tag, attaches itself to the root and calls invalidateAll. The dirtyFlags methods
 * report and clear a pending rebind but set nothing on the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class RoundCardBinding2 extends ToolbarBinding5 {
   // View ids mapped to their binding slots; slot 0 is the root view.
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      viewIds.put(2131296849, 1);
      viewIds.put(2131297217, 2);
      viewIds.put(2131297362, 3);
      viewIds.put(2131298177, 4);
      viewIds.put(2131298089, 5);
      viewIds.put(2131298180, 6);
      viewIds.put(2131298164, 7);
      viewIds.put(2131297200, 8);
      viewIds.put(2131297160, 9);
   }

   public RoundCardBinding2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
   }

   private RoundCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot indexes run 1, 9, 8, 2, 3, 5, 7, 4, 6 to follow the superclass parameter order. The
      // four text views share a class, so a wrong index among slots 4 to 7 still passes the cast.
      super(bindingComponent, root, 0, (FrameLayout)bindings[1], (AppCompatImageView)bindings[9], (AppCompatImageView)bindings[8], (AppCompatImageView)bindings[2], (LinearLayoutCompat)bindings[3], (AppCompatTextView)bindings[5], (AppCompatTextView)bindings[7], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[6]);
      ((RoundRectView)bindings[0]).setTag(null);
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
