/*
 * Wraps a ConstraintLayout-rooted layout for InfoBinding, with an AppCompatImageView and two
 * TextViews looked up by id. Construction maps the views, registers the binding on the root under
 * R.id.dataBinding and calls invalidateAll; there are no variables, so executeBindings just zeroes
 * dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class ImageLabelBinding
    extends
        InfoBinding {
  public static final SparseIntArray sViewsWithIds;
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297175, 1);
    sViewsWithIds.put(2131298264, 2);
    sViewsWithIds.put(2131298263, 3);
  }

  public ImageLabelBinding(DataBindingComponent MessageFormatter, View root) {
    this(
        MessageFormatter, root, ViewDataBinding.mapBindings(
            MessageFormatter, root, 4, null, sViewsWithIds));
  }

  private ImageLabelBinding(DataBindingComponent MessageFormatter, View root, Object[] bindings) {
    // The two TextViews go to InfoBinding in reverse slot order, 3 before 2, so swapping either id
    // in the table swaps which text parameter each view reaches.
    super(
        MessageFormatter, root, 0, (AppCompatImageView) bindings[1],
        (TextView) bindings[3], (TextView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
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
   * True while any dirty bit remains, which after construction lasts until the first
   * executeBindings.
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
