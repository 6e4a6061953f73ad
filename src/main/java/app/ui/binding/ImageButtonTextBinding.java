/*
 * Binds a layout holding an image button and two text views into the fields of a shared button
 * base class. It binds no variables, so each binding pass only clears the dirty flag that
 * invalidateAll set in the constructor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageButtonTextBinding extends ButtonBinding {

  /**
   * Slot numbers 1 to 3 decide the casts; the constructor passes slot 3, the image button, first
   * to match the base class's parameter order.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131298152, 1);
    sViewsWithIds.put(2131296471, 2);
    sViewsWithIds.put(2131296461, 3);
  }

  /**
   * Starts with all bits set so the binding counts as pending even before invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  public ImageButtonTextBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ImageButtonTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageButton) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
    );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tags the root with this binding so the library can find it later from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public void executeBindings() {
    // With nothing bound, executing only clears the flag that hasPendingBindings checks.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
