/*
 * Binds a tabbed scan screen and applies one value: a click listener set on the icon view and the
 * action button. setClickHandler stores the listener, sets dirty bit 0 and requests a rebind, and
 * invalidateAll sets bit 1. executeBindings takes and clears the flags under the lock, then
 * reassigns both listeners when either bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.viewpager.widget.ViewPager;

import com.zaltevio.recognize.ui.view.WidthTabLayout;

public class TabLayoutBinding2 extends ScanFragmentBinding {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags = -1L;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(2131297409, 4);
      ids.put(2131297957, 5);
      ids.put(2131298447, 6);
   }

   public TabLayoutBinding2(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds));
   }

   // Receives the views found by mapBindings
   private TabLayoutBinding2(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 0, (AppCompatImageView) bindings[1], (ImageButton) bindings[2], (LinearLayout) bindings[4], (WidthTabLayout) bindings[5], (ViewPager) bindings[6]);
      this.iconView.setTag(null);
      this.actionButton.setTag(null);
      ((LinearLayout) bindings[0]).setTag(null);
      // Slot 3 is not passed to super and is null when the inflated layout has no view for it, so
      // its tag is cleared only if the view is present.
      if (bindings[3] != null) {
         ((View) bindings[3]).setTag(null);
      }

      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // Copy and clear under the lock, so a setClickHandler call racing with this pass sets
         // bit 0 again and gets its own pass.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // The starting flags of -1 give -1 & 3 = 3, so the first pass always installs the listener,
      // even while it is still null.
      View.OnClickListener listener = this.clickHandler;
      // Bit 0: listener changed, bit 1: full invalidation
      if ((dirtyFlags & 3L) != 0L) {
         this.iconView.setOnClickListener(listener);
         this.actionButton.setOnClickListener(listener);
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
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public void setClickHandler(View.OnClickListener listener) {
      this.clickHandler = listener;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }

      // Notifies observers of property id 1 before scheduling the rebind that copies the listener
      // onto the views.
      notifyPropertyChanged(1);
      this.requestRebind();
   }
}
