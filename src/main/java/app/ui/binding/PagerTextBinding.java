/*
 * Binds a layout whose RelativeLayout root holds a ViewPager in slot 1 and a text view in slot 2,
 * passing them to PagerBinding2 with the text view first. It clears the root's binding tag,
 * registers itself on the root and requests an initial rebind. executeBindings has nothing to set
 * and only clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.hd.rectificationlib.R;

public class PagerTextBinding extends PagerBinding2 {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags = -1L;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(2131298436, 1);
      ids.put(R.id.tv_text, 2);
   }

   public PagerTextBinding(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
   }

   // Receives the views found by mapBindings
   private PagerTextBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 0, (TextView) bindings[2], (ViewPager) bindings[1]);
      ((RelativeLayout) bindings[0]).setTag(null);
      // Fully qualified because the imported R is the rectification library's, which supplies
      // tv_text; the dataBinding key lives in the data binding library's R.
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
