/*
 * Wraps a ConstraintLayout-rooted layout for ImageBindingBase, with a SquareImageView and a
 * TextView found by id; it binds no variables, so its rebind pass only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;
import com.zaltevio.frame.views.SquareImageView;

public class ImageTextBinding
    extends
        ImageBindingBase {
  public static final SparseIntArray sViewsWithIds;
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297216, 1);
    // R here is the imported library class, so this id comes from that library's resources, while
    // the other entry uses a literal id.
    sViewsWithIds.put(R.id.tv_text, 2);
  }

  public ImageTextBinding(DataBindingComponent MessageFormatter, View root) {
    this(
        MessageFormatter, root, ViewDataBinding.mapBindings(
            MessageFormatter, root, 3, null, sViewsWithIds));
  }

  private ImageTextBinding(DataBindingComponent MessageFormatter, View root, Object[] bindings) {
    super(MessageFormatter, root, 0, (SquareImageView) bindings[1], (TextView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Fully qualified because the imported R is not the data binding library's R, which is the
    // class that owns the dataBinding tag id.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
