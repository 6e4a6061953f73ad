/*
 * Binds a filter-and-watermark editor layout. mapBindings collects 24 view slots, and the private
 * constructor hands slots 1 to 23 to EditorBinding2 in the order that constructor expects rather
 * than slot order. It then clears binding tags, registers itself on the root and requests a first
 * rebind. Nothing is bound by expression, so executeBindings only resets the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.zaltevio.recognize.ui.view.FilterView;
import com.zaltevio.recognize.ui.view.WaterMarkView;

public class FilterWatermarkBinding extends EditorBinding2 {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags = -1L;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(2131296679, 7);
      ids.put(2131298324, 8);
      ids.put(2131297750, 9);
      ids.put(2131297360, 10);
      ids.put(2131297092, 11);
      ids.put(2131297105, 12);
      ids.put(2131297381, 13);
      ids.put(2131297109, 14);
      ids.put(2131298453, 15);
      ids.put(2131296405, 16);
      ids.put(2131296669, 17);
      ids.put(2131297088, 18);
      ids.put(2131296675, 19);
      ids.put(2131297102, 20);
      ids.put(2131298297, 21);
      ids.put(2131296671, 22);
      ids.put(2131297091, 23);
   }

   /**
    * Size 24 covers slot 0, the root LinearLayout, plus slots 1 to 23; the null include table
    * means no included layouts are bound.
    */
   public FilterWatermarkBinding(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 24, null, sViewsWithIds));
   }

   // Receives the views found by mapBindings
   private FilterWatermarkBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 0, (LinearLayout) bindings[16], (LinearLayout) bindings[6], (ConstraintLayout) bindings[17], (ConstraintLayout) bindings[22], (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[7], (ImageView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[18], (AppCompatImageView) bindings[23], (FilterView) bindings[11], (AppCompatImageView) bindings[20], (FilterView) bindings[12], (FilterView) bindings[14], (LinearLayout) bindings[10], (LinearLayout) bindings[13], (RelativeLayout) bindings[9], (TextView) bindings[21], (TextView) bindings[8], (View) bindings[3], (View) bindings[5], (View) bindings[4], (WaterMarkView) bindings[15]);
      // These views and the root are the ones not listed in the id table; clearing their binding
      // tags leaves the tags free once mapping is done.
      this.innerLayout.setTag(null);
      this.previewImage.setTag(null);
      this.cancelButton.setTag(null);
      ((LinearLayout) bindings[0]).setTag(null);
      this.leftDivider.setTag(null);
      this.rightDivider.setTag(null);
      this.bottomDivider.setTag(null);
      // Stores this binding under the dataBinding key so it can later be looked up from the root
      // view.
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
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
         // Uses bit 1 rather than 1L.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }
}
