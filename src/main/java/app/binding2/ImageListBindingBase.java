/*
 * Abstract base of the image list binding that keeps the layout's views as public final fields, so
 * callers reach them by name after inflation. The subclass passes views already cast from its slot
 * array, plus a local field count that goes straight to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public abstract class ImageListBindingBase extends ViewDataBinding {
   public final ImageButton btnBack;
   public final Button btnImport;
   public final TextView btnSelect;
   public final RecyclerView recyclerView;
   public final TextView tvTitle;
   public final ViewPager viewpager;

   public ImageListBindingBase(
      Object bindingComponent,
      View root,
      int localFieldCount,
      ImageButton btnBack,
      Button btnImport,
      TextView btnSelect,
      LinearLayout llBottom,
      LinearLayout llTitle,
      RecyclerView recyclerView,
      TextView tvTitle,
      ViewPager viewpager
   ) {
      // The component, root and field count must reach ViewDataBinding before any field here is
      // assigned.
      super(bindingComponent, root, localFieldCount);
      this.btnBack = btnBack;
      this.btnImport = btnImport;
      this.btnSelect = btnSelect;
      this.recyclerView = recyclerView;
      this.tvTitle = tvTitle;
      this.viewpager = viewpager;
   }
}
