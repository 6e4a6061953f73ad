/*
 * Binds a FrameLayout-rooted layout of three text views and passes them to InfoBinding.
 * mapBindings fills a four-slot array, with the root at 0 and the text views at 1 to 3 by
 * VIEW_IDS; the constructor clears the root's tag, stores itself as the root's binding and calls
 * invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ThreeTextBinding2 extends InfoBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long mDirtyFlags = -1L;

  // view id -> slot in the bindings array
  static {
    VIEW_IDS.put(2131296460, 1);
    VIEW_IDS.put(2131296458, 2);
    VIEW_IDS.put(2131296459, 3);
  }

  public ThreeTextBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
  }

  private ThreeTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are sent in the order 2, 3, 1, not in slot order; all three are TextViews, so a wrong
    // index still compiles but binds the wrong view.
    super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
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
      if (mDirtyFlags != 0L) return true;
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
