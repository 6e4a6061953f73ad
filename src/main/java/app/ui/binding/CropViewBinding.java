/*
 * Concrete binding for a layout whose root is a RelativeLayout holding one CropView. The public
 * constructor runs mapBindings, and the private one passes the found view to ViewBaseBinding, tags
 * the root with this binding and schedules a first rebind. No expressions are bound, so the dirty
 * flag only tracks whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.zaltevio.recognize.ui.view.CropView;

import app.binding.base.ViewBaseBinding;

public class CropViewBinding extends ViewBaseBinding {
   public static final SparseIntArray sViewsWithIds;
   /**
    * Starts with all bits set, so hasPendingBindings reports true from construction until the
    * first executeBindings clears it.
    */
   public long mDirtyFlags = -1L;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(2131296724, 1);
   }

   public CropViewBinding(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, sViewsWithIds));
   }

   // Receives the views found by mapBindings
   private CropViewBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 0, (CropView) bindings[1]);
      ((RelativeLayout) bindings[0]).setTag(null);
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
