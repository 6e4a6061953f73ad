/*
 * Binds the image list layout: the static table gives each named view a slot, mapBindings fills a
 * nine-entry array with the root in slot 0, and the private constructor casts each slot into the
 * base class fields. One dirty flag guarded by the object's monitor is the only state;
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zaltevio.album.R;

public class ImageListBinding extends ImageListBindingBase {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Starts as -1, all bits set, so the binding counts as pending until the first executeBindings.
    */
   public long dirtyFlags = -1L;

   static {
      viewIdMap.put(R.id.ll_title, 1);
      viewIdMap.put(R.id.btn_back, 2);
      viewIdMap.put(R.id.tv_title, 3);
      viewIdMap.put(R.id.btn_import, 4);
      viewIdMap.put(R.id.viewpager, 5);
      viewIdMap.put(R.id.recyclerView, 6);
      viewIdMap.put(R.id.ll_bottom, 7);
      viewIdMap.put(R.id.btn_select, 8);
   }

   public ImageListBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
   }

   // The views are looked up once and handed to the super constructor.
   private ImageListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots follow viewIdMap, so btn_back registered as 2 makes bindings[2] the ImageButton for
      // btnBack; a view of another type would fail the cast.
      super(
         bindingComponent,
         root,
         0,
         (ImageButton)bindings[2],
         (Button)bindings[4],
         (TextView)bindings[8],
         (LinearLayout)bindings[7],
         (LinearLayout)bindings[1],
         (RecyclerView)bindings[6],
         (TextView)bindings[3],
         (ViewPager)bindings[5]
      );
      ((ConstraintLayout)bindings[0]).setTag(null);
      // Tagging the root with this binding lets the data binding library find it again from the
      // view.
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Schedules the first binding pass as soon as the object is built.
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
