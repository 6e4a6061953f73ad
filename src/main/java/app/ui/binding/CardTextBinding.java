/*
 * Binds a CardView-rooted layout whose two child views are found by id and handed to
 * CardBindingBase as a TextView and an AppCompatTextView. Nothing is bound from variables:
 * executeBindings just clears the dirty flag set by invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

public class CardTextBinding
    extends
        CardBindingBase {
  /**
   * Maps view ids to slots in the array built by mapBindings; slot 0, the root, is not listed, and
   * the array size of 3 passed below must exceed the highest slot.
   */
  public static final SparseIntArray sViewsWithIds;
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296449, 1);
    sViewsWithIds.put(2131298134, 2);
  }

  public CardTextBinding(DataBindingComponent MessageFormatter, View root) {
    this(MessageFormatter, root, mapBindings(MessageFormatter, root, 3, null, sViewsWithIds));
  }

  private CardTextBinding(DataBindingComponent MessageFormatter, View root,
      Object[] bindings) {
    super(MessageFormatter, root, 0, (TextView) bindings[1], (AppCompatTextView) bindings[2]);
    ((CardView) bindings[0]).setTag(null);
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
