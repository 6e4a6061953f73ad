/*
 * Binds a LinearLayout-rooted layout with an image, an inner LinearLayout and a text view, handing
 * them to ImageContainerBinding. The public constructor gets a four-slot array from mapBindings;
 * the private one casts the slots, clears the root's tag, registers itself as the root's binding
 * and calls invalidateAll. No expressions are bound, so executeBindings only resets the dirty
 * flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageTextBinding6 extends ImageContainerBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long mDirtyFlags = -1L;

  // view id -> slot in the bindings array
  static {
    VIEW_IDS.put(2131297349, 1);
    VIEW_IDS.put(2131298303, 2);
    VIEW_IDS.put(2131297126, 3);
  }

  public ImageTextBinding6(DataBindingComponent bindingComponent, View root) {
    // The count of 4 must exceed the highest slot in VIEW_IDS, which is 3; with a count of 3, slot
    // 3 would fall outside the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
  }

  private ImageTextBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (LinearLayout) bindings[1], (TextView) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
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
