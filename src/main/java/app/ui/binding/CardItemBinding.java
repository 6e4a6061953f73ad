/*
 * Binds a layout whose only mapped view is its CardView root and which has no variables.
 * Construction maps that view, registers the binding on the root and requests a rebind, and
 * executeBindings only clears the dirty flag, so no view is ever updated.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.binding.SpaceBindingBase;

public class CardItemBinding
    extends
        SpaceBindingBase {
  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x1, so a fresh
   * binding reports pending work until its first executeBindings.
   */
  public long dirtyFlags = -1L;

  public CardItemBinding(DataBindingComponent MessageFormatter, View root) {
    this(
        MessageFormatter, root, ViewDataBinding.mapBindings(
            MessageFormatter, root, 1, null, null));
  }

  private CardItemBinding(DataBindingComponent MessageFormatter, View root, Object[] bindings) {
    super(MessageFormatter, root, 0, 2);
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
