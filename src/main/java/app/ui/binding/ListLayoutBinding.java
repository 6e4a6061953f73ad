/*
 * Binds a ten-slot layout into ListPanelBinding and applies one click listener to six of its
 * views. setClickListener marks bit 0x1 and invalidateAll marks bit 0x2, each requesting a rebind;
 * executeBindings takes and clears the flags under the lock and sets the current listener on all
 * six views when either bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.rectificationlib.R;

public class ListLayoutBinding extends ListPanelBinding {
  /**
   * mapBindings looks each key up as a view id and places that view in the array slot given by the
   * value.
   */
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.tv_title, 7);
    viewIds.put(R.id.recyclerView, 8);
    viewIds.put(2131297342, 9);
  }

  public long mDirtyFlags = -1L;

  public ListLayoutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIds));
  }

  private ListLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[2]
        , (LinearLayout) bindings[9]
        , (RecyclerView) bindings[8]
        , (TextView) bindings[7]
        , (View) bindings[6]
        );
    this.titleView.setTag(null);
    this.leftLayout.setTag(null);
    this.centerLayout.setTag(null);
    this.rightLayout.setTag(null);
    this.countView.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.divider.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Replaces the initial all-bits value with 0x2 and schedules the first pass, so the six views
    // receive whatever mClickListener holds on the first rebind.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0L;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    android.view.View.OnClickListener clickListener = mClickListener;
    // Example: after only setClickListener, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so all six
    // views get the listener; with flags 0 no view is touched.
    if ((dirtyFlags & 0x3L) != 0) {
      this.titleView.setOnClickListener(clickListener);
      this.leftLayout.setOnClickListener(clickListener);
      this.centerLayout.setOnClickListener(clickListener);
      this.rightLayout.setOnClickListener(clickListener);
      this.countView.setOnClickListener(clickListener);
      this.divider.setOnClickListener(clickListener);
    }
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
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than OR-ed, which drops a pending 0x1 bit, but 0x2 triggers the same
        // listener pass in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setClickListener(android.view.View.OnClickListener OnClickListener) {
    this.mClickListener = OnClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }
}
