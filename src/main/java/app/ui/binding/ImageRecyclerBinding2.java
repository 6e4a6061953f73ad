/*
 * Binds a layout with a LinearLayout root, an ImageView, a RecyclerView and a plain View, passing
 * them to ImageRecyclerBinding after mapBindings has located them by id. It has no bound
 * expressions, so the dirty flags only record whether a rebind is still due.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

public class ImageRecyclerBinding2 extends ImageRecyclerBinding {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags = -1L;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(2131296425, 1);
      ids.put(2131297969, 2);
      ids.put(2131297900, 3);
   }

   public ImageRecyclerBinding2(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
   }

   // Receives the views found by mapBindings
   private ImageRecyclerBinding2(DataBindingComponent component, View view, Object[] bindings) {
      // The superclass takes the View in slot 3 before the RecyclerView in slot 2, so the
      // arguments are not in slot order. Swapping them would not match the superclass parameter
      // types.
      super(component, view, 0, (ImageView) bindings[1], (View) bindings[3], (RecyclerView) bindings[2]);
      ((LinearLayout) bindings[0]).setTag(null);
      view.setTag(R.id.dataBinding, this);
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
