/*
 * Binds a layout whose root is a RoundRectView containing one text view and hands that text view
 * to LabelBinding4. mapBindings fills two slots, the root at 0 and the tv_text view at 1; the
 * constructor then clears the root's tag, registers this binding on it and calls invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class RoundTextBinding extends LabelBinding4 {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long mDirtyFlags = -1L;

  // view id -> slot in the bindings array
  static {
    VIEW_IDS.put(R.id.tv_text, 1);
  }

  public RoundTextBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
  }

  private RoundTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    ((RoundRectView) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Leaves mDirtyFlags at 1, so hasPendingBindings stays true until the scheduled rebind runs
    // executeBindings.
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
