/*
 * Concrete binding for a layout with a recycler list, a check box, two image buttons and a linear
 * layout. The public constructor has the data binding library collect the inflated views into a
 * six-slot array keyed by viewIds. The private one casts those slots for the superclass.
 * dirtyFlags then drives the invalidate, rebind and pending-check cycle, and executeBindings sets
 * nothing on the views and only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.rectificationlib.R;

public class CheckListBinding2 extends CheckListBinding {
   // View ids mapped to their binding slots; slot 0 is the root view.
   public static final SparseIntArray viewIds = new SparseIntArray();
   /**
    * Any nonzero value counts as a pending rebind. -1 marks every bit dirty until the
    * constructor's invalidateAll replaces it with 1.
    */
   public long dirtyFlags = -1L;

   static {
      viewIds.put(R.id.recyclerView, 1);
      viewIds.put(2131296435, 2);
      viewIds.put(2131298380, 3);
      viewIds.put(2131296571, 4);
      viewIds.put(2131296590, 5);
   }

   public CheckListBinding2(DataBindingComponent bindingComponent, View root) {
      // 6 is the root slot plus the five mapped ids. null tells mapBindings there are no included
      // layouts.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
   }

   private CheckListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (AppCompatImageButton)bindings[2], (CheckBox)bindings[4], (AppCompatImageButton)bindings[5], (RecyclerView)bindings[1], (LinearLayout)bindings[3]);
      ((RelativeLayout)bindings[0]).setTag(null);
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
