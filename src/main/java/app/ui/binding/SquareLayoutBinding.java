/*
 * Binds a layout whose FrameLayout root contains a SquareLayout, an AppCompat image view, a text
 * view, another ImageView and a plain View. All six slots, root included, are passed to
 * SquareBinding. The constructor then clears the root's tag, registers on the root and requests a
 * rebind; executeBindings only clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;
import com.zaltevio.frame.views.SquareLayout;

public class SquareLayoutBinding extends SquareBinding {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags = -1L;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      // R.id.root names the SquareLayout in slot 1, not the layout's actual root, which is slot 0
      // and has no id entry.
      ids.put(R.id.root, 1);
      ids.put(2131297217, 2);
      ids.put(R.id.tv_text, 3);
      ids.put(2131298389, 4);
      ids.put(2131297198, 5);
   }

   public SquareLayoutBinding(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds));
   }

   // Receives the views found by mapBindings
   private SquareLayoutBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 0, (FrameLayout) bindings[0], (ImageView) bindings[5], (AppCompatImageView) bindings[2], (SquareLayout) bindings[1], (TextView) bindings[3], (View) bindings[4]);
      // container is slot 0, the root passed first to super, so this clears the root's binding
      // tag.
      this.container.setTag(null);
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
