/*
 * Binding for a card layout with a RoundRectView root, an ImageView and a TextView. mapBindings
 * fills a three-slot array, the constructor passes slots 1 and 2 to IconTextBinding4, and
 * dirtyFlags only records whether a rebind pass is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class ShapeCardBinding3 extends IconTextBinding4 {

  public static final SparseIntArray idMap = new SparseIntArray();

  static {
    // Slot 1 receives the ImageView and slot 2 the TextView. The casts below depend on these
    // numbers, so changing a slot means changing the matching cast.
    idMap.put(2131297196, 1);
    idMap.put(2131298227, 2);
  }

  public long dirtyFlags = -1L;

  public ShapeCardBinding3(DataBindingComponent obj, View view) {
    // The 3 is the array size: the root in slot 0 plus the two mapped views.
    this(obj, view, ViewDataBinding.mapBindings(obj, view, 3, null, idMap));
  }

  // Receives the views found by mapBindings so they can be handed to the super constructor
  private ShapeCardBinding3(DataBindingComponent obj, View view, Object[] objects) {
    super(obj, view, 0, (ImageView) objects[1], (TextView) objects[2]);

    // View Target
    ((RoundRectView) objects[0]).setTag(null);

    // Registers this binding on the root view so DataBindingUtil.getBinding can find it.
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Nothing to bind, so this only resets the flags and ends the pending state.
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
    // Schedules executeBindings, which then clears the flag set just above.
    requestRebind();
  }
}
