/*
 * Binds a card-like layout whose root is a RoundRectView, handing 13 views found by id to
 * InfoBinding2. The private constructor clears the root's binding tag, stores this binding on the
 * root and requests a rebind. executeBindings has no expressions to evaluate and only clears the
 * dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.trans.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class RoundRectBinding3 extends InfoBinding2 {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags = -1L;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(2131297150, 1);
      ids.put(2131297196, 2);
      ids.put(2131297371, 3);
      ids.put(2131298168, 4);
      ids.put(2131298169, 5);
      ids.put(2131298249, 6);
      ids.put(2131297403, 7);
      ids.put(2131298099, 8);
      ids.put(2131298113, 9);
      ids.put(R.id.tv_more, 10);
      ids.put(2131296508, 11);
      ids.put(2131296437, 12);
      ids.put(2131298379, 13);
   }

   public RoundRectBinding3(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 14, null, sViewsWithIds));
   }

   // Receives the views found by mapBindings
   private RoundRectBinding3(DataBindingComponent component, View view, Object[] bindings) {
      // Arguments follow InfoBinding2's parameter order: slots 12 and 11 come first and slot 13
      // last. Each cast must therefore match the view at that slot, not the position in the call.
      super(component, view, 0, (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[11], (ConstraintLayout) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[4], (AppCompatImageView) bindings[5], (TextView) bindings[6], (View) bindings[13]);
      ((RoundRectView) bindings[0]).setTag(null);
      // The dataBinding key is taken from the data binding library's R, since the imported R
      // belongs to com.hd.trans and supplies tv_more.
      view.setTag(androidx.databinding.library.R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }
}
