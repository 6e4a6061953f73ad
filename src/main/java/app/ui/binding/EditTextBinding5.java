/*
 * Binds a layout that holds a title and an editable text view. mapBindings fills a three-slot
 * array from viewIds, and the private constructor hands slots 2 and 1 to the superclass, tags the
 * root with this binding and marks it dirty. executeBindings sets no view values; it only resets
 * dirtyFlags to zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;
import com.zaltevio.recognize.ui.view.ChangeEditText;

public class EditTextBinding5 extends EditTextBinding4 {
   // View ids mapped to their binding slots; slot 0 is the root view.
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      viewIds.put(R.id.tv_title, 1);
      viewIds.put(2131298091, 2);
   }

   public EditTextBinding5(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
   }

   private EditTextBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot order differs from argument order: the ChangeEditText from slot 2 goes first and the
      // title from slot 1 second. A view of another class under either id fails its cast here.
      super(bindingComponent, root, 0, (ChangeEditText)bindings[2], (TextView)bindings[1]);
      ((LinearLayout)bindings[0]).setTag(null);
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
