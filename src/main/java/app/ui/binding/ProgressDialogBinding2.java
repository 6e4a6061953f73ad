/*
 * Binds a progress dialog layout in which mapBindings fills 10 slots. Slots 2 to 9 are looked up
 * by id and handed to ProgressBinding5, slot 1 holds an included layout bound on its own, and slot
 * 0 is the LinearLayout root. After setup the binding registers on the root and requests a rebind;
 * with no expressions, executeBindings only clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;

public class ProgressDialogBinding2 extends ProgressBinding5 {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags = -1L;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.tv_title, 2);
      ids.put(2131297168, 3);
      ids.put(2131298168, 4);
      ids.put(2131298126, 5);
      ids.put(2131297629, 6);
      ids.put(2131298197, 7);
      ids.put(2131298186, 8);
      ids.put(R.id.tv_cancel, 9);
   }

   public ProgressDialogBinding2(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, sViewsWithIds));
   }

   // Receives the views found by mapBindings
   private ProgressDialogBinding2(DataBindingComponent component, View view, Object[] bindings) {
      // Arguments follow ProgressBinding5's parameter order, not slot order. For example, slot 9
      // (tv_cancel) comes third and slot 2 (tv_title) comes last.
      super(component, view, 0, (AppCompatImageView) bindings[3], (ProgressBar) bindings[6], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[5], (TextView) bindings[4], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[2]);
      // Slot 1 is not passed to super. It is bound as an included layout only when the layout
      // produced a view there (fragment_pdf_ocr holds none).
      if (bindings[1] != null) {
         DataBindingUtil.bind((View) bindings[1]);
      }

      ((LinearLayout) bindings[0]).setTag(null);
      // Qualified because the imported R is the rectification library's, which holds tv_title and
      // tv_cancel.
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
