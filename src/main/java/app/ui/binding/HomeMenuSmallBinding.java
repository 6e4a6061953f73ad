/*
 * Binds a small home menu tile. A menu given to setMenu supplies a name resource for the title
 * view and an icon resource for the icon view. The flow is the same as in the other menu bindings:
 * set a dirty bit, schedule a rebind, then apply the values in executeBindings. The constructor
 * runs invalidateAll, so the views are filled once even with no menu.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.model.bean.HomeMenu;

public class HomeMenuSmallBinding extends HomeMenuBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only slot 3 is found by id. Slots 1 and 2 are the bound icon and title, located through
    // their binding tags, out of four slots in all.
    sViewsWithIds.put(2131297235, 3);
  }

  // bit 0: menu changed, bit 1: full rebind requested
  public long mDirtyFlags = -1L;

  public HomeMenuSmallBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private HomeMenuSmallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[2]
    );
    // Removes the binding tags from the bound views once they are held in fields.
    this.iconView.setTag(null);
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
    // The menu is stored before the flag is set, so the pass that the flag triggers reads the new
    // value.
    this.mMenu = menu;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot and reset happen under one lock, so if a setter runs during the view updates it
    // marks the flags dirty again for another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int subTitle = 0;
    HomeMenu menu = this.mMenu;
    int iconId = 0;

    // Mask 0x3 matches a changed menu (0x1), a full rebind (0x2), or both.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null menu leaves both ids at 0, and they are applied anyway.
      if (menu != null) {
        subTitle = menu.getNameRes();
        iconId = menu.getIcon();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.iconView.setImageResource(iconId);
      this.titleView.setText(subTitle);
    }
  }
}
