/*
 * Binds one home menu entry. setMenu stores the menu and sets bit 0, and executeBindings then
 * reads the menu's name resource and icon resource into the title view and the second icon view.
 * The constructor clears the views' tags, tags the root with this binding, then calls
 * invalidateAll, so the first pass applies values even before any menu is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.model.bean.HomeMenu;

public class HomeMenuItemBinding2 extends HomeMenuItemBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only slots 3 and 4 are found by id. Slots 1 and 2 hold the bound icon and title, which the
    // layout marks with binding tags.
    sViewsWithIds.put(2131297348, 3);
    sViewsWithIds.put(2131297211, 4);
  }

  // bit 0: menu changed, bit 1: full rebind requested
  public long mDirtyFlags = -1L;

  public HomeMenuItemBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private HomeMenuItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[3]
            , (AppCompatTextView) bindings[2]
    );
    // Clears the layout tags that mapBindings used to locate these bound views.
    this.secondIconView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setMenu(HomeMenu menu) {
    this.mMenu = menu;
    synchronized(this) {
      // OR-ing keeps a full-rebind bit that is still pending from invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // Takes and resets the flags in one locked step, so a setMenu made during this pass sets its
    // bit again and is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int subTitle = 0;
    HomeMenu menu = this.mMenu;
    int iconId = 0;

    // Either bit triggers the update: flags 0x1 (after setMenu) or 0x2 (after invalidateAll) each
    // give a non-zero result with the mask 0x3.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null menu both ids stay 0, and they are still written to the views below.
      if (menu != null) {
        subTitle = menu.getNameRes();
        iconId = menu.getIcon();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.secondIconView.setImageResource(iconId);
      this.titleView.setText(subTitle);
    }
  }
}
