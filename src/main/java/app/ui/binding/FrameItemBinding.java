/*
 * Wraps a LinearLayout-rooted layout for FrameLayoutBinding, handing it a LinearLayout and a
 * FrameLayout found by id plus the constant 1. The binding has no variables, so its rebind pass
 * only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class FrameItemBinding
    extends
        FrameLayoutBinding {
  /**
   * Slot 1 gets the FrameLayout and slot 2 the LinearLayout; the root takes slot 0, so mapBindings
   * is asked for 3 slots.
   */
  public static final SparseIntArray sViewsWithIds;
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296622, 1);
    sViewsWithIds.put(2131296429, 2);
  }

  public FrameItemBinding(DataBindingComponent MessageFormatter, View root) {
    this(
        MessageFormatter, root, ViewDataBinding.mapBindings(
            MessageFormatter, root, 3, null, sViewsWithIds));
  }

  private FrameItemBinding(DataBindingComponent MessageFormatter, View root, Object[] bindings) {
    super(
        MessageFormatter, root, 0, (LinearLayout) bindings[2], (FrameLayout) bindings[1],
        1);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Sets the single full-refresh bit 0x1 under the lock, then asks ViewDataBinding to schedule a
   * pass that ends in executeBindings.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
