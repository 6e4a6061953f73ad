/*
 * Wraps a RelativeLayout-rooted layout for RecyclerTitleBinding, passing it a RecyclerView and a
 * TextView found by id. The binding has no variable handlers, so a rebind only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerBinding
    extends
        RecyclerTitleBinding {
  public static final SparseIntArray sViewsWithIds;
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297672, 1);
    sViewsWithIds.put(2131298287, 2);
  }

  public RecyclerBinding(
      DataBindingComponent MessageFormatter, View root) {
    this(
        MessageFormatter, root, ViewDataBinding.mapBindings(MessageFormatter, root, 3, null, sViewsWithIds));
  }

  private RecyclerBinding(
      DataBindingComponent MessageFormatter, View root, Object[] bindings) {
    // bindings[1] must be a RecyclerView and bindings[2] a TextView, matching the slots the id
    // table assigns.
    super(MessageFormatter, root, 0, (RecyclerView) bindings[1],
        (TextView) bindings[2]);
    ((RelativeLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Uses 0x2 as its full-refresh bit instead of 0x1; only a nonzero value matters here, since
   * hasPendingBindings tests for any bit and executeBindings reads none.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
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
