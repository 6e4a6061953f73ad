/*
 * Binds a ConstraintLayout-rooted layout holding one ImageView and one TextView and passes them to
 * IconLabelBinding2. mapBindings fills a three-slot array with the root at 0 and the two views at
 * the slots VIEW_IDS gives their ids; the constructor then registers this binding on the root and
 * marks it dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageLabelBinding2 extends IconLabelBinding2 {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long mDirtyFlags = -1L;

  // view id -> slot in the bindings array
  static {
    VIEW_IDS.put(2131298168, 1);
    VIEW_IDS.put(2131297262, 2);
  }

  public ImageLabelBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
  }

  private ImageLabelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The image comes from slot 2 and the text from slot 1, the reverse of slot order, matching
    // the superclass parameter order.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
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
