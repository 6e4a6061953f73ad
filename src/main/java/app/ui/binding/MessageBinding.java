/*
 * Binds a message layout with two text views and an image button onto the shared button base
 * class. The layout has no bound variables, so the cycle is short: the constructor marks one dirty
 * bit, and a pass clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;

public class MessageBinding extends ButtonBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 uses an id from an imported library's R class, not a numeric app id, so the message
    // view is found by that library's resource id.
    sViewsWithIds.put(R.id.tv_message, 1);
    sViewsWithIds.put(2131296467, 2);
    sViewsWithIds.put(2131296439, 3);
  }

  public long mDirtyFlags = -1L;

  public MessageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private MessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order fixes each cast; slot 3, the image button, goes first to the base
    // constructor.
    super(bindingComponent, root, 0, (ImageButton) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
    );
    ((FrameLayout) bindings[0]).setTag(null);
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
    // No values are bound, so the pass only resets the flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
