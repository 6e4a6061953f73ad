/*
 * Binds a layout whose FrameLayout root holds one RecyclerView: mapBindings fills a two-entry
 * array with the root in slot 0 and the list in slot 1. One dirty flag under the object's monitor
 * tracks pending work, set by invalidateAll and cleared by executeBindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltevio.album.R;

public class RecyclerViewBinding extends RecyclerBindingBase {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * The value -1 keeps the binding pending until its first executeBindings.
    */
   public long dirtyFlags = -1L;

   static {
      viewIdMap.put(R.id.recyclerView, 1);
   }

   public RecyclerViewBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
   }

   // The views are looked up once and handed to the super constructor.
   private RecyclerViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (RecyclerView)bindings[1]);
      ((FrameLayout)bindings[0]).setTag(null);
      // Attaching the binding to the root as a tag lets the library look it up from the view.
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

   // The layout declares no variables or observable fields.
   @Override
   public boolean setVariable(int variableId, Object variable) {
      return true;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
