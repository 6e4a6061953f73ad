/*
 * Binds a LinearLayout-rooted layout holding a RecyclerView and a text view and passes them to
 * ListBinding6. mapBindings returns a three-slot array: the root at 0, the RecyclerView at 1 and
 * the text view at 2, following VIEW_IDS. Nothing is bound by expression, so executeBindings only
 * clears mDirtyFlags, which invalidateAll set to 1 during construction.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerListBinding5 extends ListBinding6 {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long mDirtyFlags = -1L;

  // view id -> slot in the bindings array
  static {
    VIEW_IDS.put(2131297791, 1);
    VIEW_IDS.put(2131296590, 2);
  }

  public RecyclerListBinding5(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
  }

  private RecyclerListBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[2], (RecyclerView) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Storing the binding under the dataBinding tag lets DataBindingUtil.getBinding(root) return
    // this instance later.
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
