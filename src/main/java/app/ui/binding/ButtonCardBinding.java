/*
 * Binds a card layout with an image, a text and a button into the fields of its base class. It
 * follows the usual data-binding dirty-flag cycle, but it binds no variables, so a binding pass
 * only clears the pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ButtonCardBinding extends LabelBindingBase {

  /**
   * Maps each layout view id to its slot in the array that mapBindings fills. Slot 0 is the root,
   * so these ids take slots 1 to 3, which matches the array size of 4.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297094, 1);
    sViewsWithIds.put(2131298289, 2);
    sViewsWithIds.put(2131298296, 3);
  }

  /**
   * Starts at -1, so every bit reads as dirty until the constructor's invalidateAll narrows it to
   * the single bit 0x1.
   */
  public long mDirtyFlags = -1L;

  public ButtonCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ButtonCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            , (Button) bindings[3]
    );
    ((RelativeLayout) bindings[0]).setTag(null);
    // Tags the root with this instance so the data-binding library can find the binding again from
    // the view.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
