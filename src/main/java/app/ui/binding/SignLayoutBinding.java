/*
 * Binds a signature layout: a relative-layout frame, an image, and five sign views, which go to
 * the base class in slot order 3 to 7. No variables are bound, so after the constructor tags the
 * root and requests a pass, executeBindings just resets the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.sign.SignView;

import org.pytorch.R;

public class SignLayoutBinding extends SignBinding {

  /**
   * Seven ids fill slots 1 to 7, and the root takes slot 0, giving the array size of 8.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131298417, 1);
    // Slot 2 uses an id from an imported library's R class, not a numeric app id.
    sViewsWithIds.put(R.id.image, 2);
    sViewsWithIds.put(2131297880, 3);
    sViewsWithIds.put(2131297881, 4);
    sViewsWithIds.put(2131297882, 5);
    sViewsWithIds.put(2131297883, 6);
    sViewsWithIds.put(2131297884, 7);
  }

  public long mDirtyFlags = -1L;

  public SignLayoutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private SignLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The frame in slot 1 is passed last, after the image and the five sign views, to match the
    // base constructor.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[2]
            , (SignView) bindings[3]
            , (SignView) bindings[4]
            , (SignView) bindings[5]
            , (SignView) bindings[6]
            , (SignView) bindings[7]
            , (RelativeLayout) bindings[1]
    );
    ((LinearLayout) bindings[0]).setTag(null);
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
    // Only resets the flag, so hasPendingBindings then returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
