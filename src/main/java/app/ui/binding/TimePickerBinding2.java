/*
 * Binds a layout of a time picker and two text views under a FrameLayout root. The public
 * constructor fills a four-slot array through mapBindings with viewIds. The private one passes
 * slots 2, 3 and 1 to the superclass, clears the root's tag, registers itself on the root and
 * calls invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TimePickerBinding2 extends TimePickerBinding {
   // View ids mapped to their binding slots; slot 0 is the root view.
   public static final SparseIntArray viewIds = new SparseIntArray();
   /**
    * Nonzero means a rebind is pending. executeBindings sets it to 0, and invalidateAll sets it to
    * 1.
    */
   public long dirtyFlags = -1L;

   static {
      viewIds.put(2131298014, 1);
      viewIds.put(2131296435, 2);
      viewIds.put(2131296590, 3);
   }

   public TimePickerBinding2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
   }

   private TimePickerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (TextView)bindings[2], (TextView)bindings[3], (TimePicker)bindings[1]);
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
      // Called after the synchronized block ends, so scheduling the rebind never runs while this
      // binding's monitor is held.
      this.requestRebind();
   }
}
