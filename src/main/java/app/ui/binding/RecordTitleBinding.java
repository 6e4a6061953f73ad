/*
 * Binding for a layout with a LinearLayout root and one TextView. The constructor finds both views
 * with mapBindings, hands the TextView to SingleTextBinding4, tags the root with this binding and
 * marks it dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class RecordTitleBinding extends SingleTextBinding4 {

  /**
   * Maps one view resource id to slot 1 of the array that mapBindings fills; slot 0 holds the
   * root.
   */
  public static final SparseIntArray idMap = new SparseIntArray();

  static {
    idMap.put(2131298127, 1);
  }

  /**
   * Starts with every bit set, so the binding counts as pending until executeBindings clears it.
   */
  public long dirtyFlags = -1L;

  public RecordTitleBinding(DataBindingComponent obj, View view) {
    // The 2 is the array size: the root plus one mapped view.
    this(obj, view, ViewDataBinding.mapBindings(obj, view, 2, null, idMap));
  }

  // Receives the views found by mapBindings so they can be handed to the super constructor
  private RecordTitleBinding(DataBindingComponent obj, View view, Object[] objects) {
    super(obj, view, 0, (TextView) objects[1]);

    // View Target
    ((LinearLayout) objects[0]).setTag(null);

    // Lets DataBindingUtil.getBinding find this binding from its root view.
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // No variables are bound, so clearing the flags only marks the pass as done and makes
      // hasPendingBindings false.
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }
}
