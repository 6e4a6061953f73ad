/*
 * Binds a layout whose root is a RotationLayout that holds an image view and three text views. The
 * root slot itself is passed to the superclass as one of its views. The constructor then clears
 * the root's tag, registers this binding on it and marks it dirty for a first rebind that only
 * resets dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.RotationLayout;

public class RotationBinding extends RotationLayoutBinding {
   // View ids mapped to their binding slots; slot 0 is the root view.
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      viewIds.put(2131298249, 1);
      viewIds.put(2131298106, 2);
      viewIds.put(2131297221, 3);
      viewIds.put(2131298152, 4);
   }

   public RotationBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
   }

   private RotationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 0, the root, is passed as the RotationLayout argument, so the root must be a
      // RotationLayout or the cast fails. The TextViews come from slots 2, 4 and 1 in that order,
      // with the ImageView from slot 3 first.
      super(bindingComponent, root, 0, (ImageView)bindings[3], (RotationLayout)bindings[0], (TextView)bindings[2], (TextView)bindings[4], (TextView)bindings[1]);
      ((RotationLayout)this.rotationLayout).setTag(null);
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
