/*
 * Binds a layout made of a LinearLayout root and a single RecyclerView, found by id and handed to
 * ListBinding7. The constructor clears the root's binding tag, registers the binding on the root
 * view and calls invalidateAll, which sets the dirty flag and schedules executeBindings. That pass
 * only clears the flag, since nothing is bound by expression.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.rectificationlib.R;

public class RecyclerBinding10 extends ListBinding7 {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags = -1L;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.recyclerView, 1);
   }

   public RecyclerBinding10(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, sViewsWithIds));
   }

   // Receives the views found by mapBindings
   private RecyclerBinding10(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 0, (RecyclerView) bindings[1]);
      ((LinearLayout) bindings[0]).setTag(null);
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
