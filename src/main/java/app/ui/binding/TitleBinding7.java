/*
 * Binds a layout of three AppCompatTextViews under a RelativeLayout root. mapBindings places the
 * root in slot 0 and the views whose ids are in viewIds in slots 1 to 3. The private constructor
 * passes them to the superclass in reverse order: 3, 2, then 1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;

public class TitleBinding7 extends ThreeLabelBinding {
   // View ids mapped to their binding slots; slot 0 is the root view.
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      viewIds.put(R.id.tv_title, 1);
      viewIds.put(2131298227, 2);
      viewIds.put(2131298075, 3);
   }

   public TitleBinding7(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
   }

   private TitleBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[1]);
      ((RelativeLayout)bindings[0]).setTag(null);
      // Registers this binding on the root under the library's dataBinding key. The data binding
      // library looks there when asked for the binding of an existing view, so without it that
      // lookup would not find this instance.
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
