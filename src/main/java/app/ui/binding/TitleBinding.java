/*
 * Wraps a LinearLayoutCompat-rooted layout for TextItemBinding, handing it the one
 * AppCompatTextView found by id. With no variables to bind, invalidateAll sets bit 0x1 and
 * executeBindings just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class TitleBinding
    extends
        TextItemBinding {
  public static final SparseIntArray sViewsWithIds;
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only one id is mapped, to slot 1; slot 0 is the root, so mapBindings below asks for two
    // slots.
    sViewsWithIds.put(2131298063, 1);
  }

  public TitleBinding(DataBindingComponent MessageFormatter, View root) {
    this(
        MessageFormatter, root, ViewDataBinding.mapBindings(
            MessageFormatter, root, 2, null, sViewsWithIds));
  }

  private TitleBinding(DataBindingComponent MessageFormatter, View root, Object[] bindings) {
    super(
        MessageFormatter, root, 0, (AppCompatTextView) bindings[1]);
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Stays true from construction until executeBindings runs, since invalidateAll always leaves 0x1
   * set.
   */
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
