/*
 * Binds a layout holding a title, a DatePicker and two more text views, which it finds by id and
 * passes to DatePickerBinding. Construction runs in three steps: mapBindings gathers the views
 * into a five-slot array, the private constructor casts and forwards them and tags the root with
 * this binding, then invalidateAll marks it dirty and schedules a rebind. No expressions are
 * bound, so executeBindings only clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;

public class DatePickerDialogBinding extends DatePickerBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  /**
   * Starts at -1, becomes 1 in invalidateAll and returns to 0 in executeBindings; any non-zero
   * value means a rebind is pending.
   */
  public long mDirtyFlags = -1L;

  // view id -> slot in the bindings array
  static {
    VIEW_IDS.put(R.id.tv_title, 1);
    VIEW_IDS.put(R.id.date_picker, 2);
    VIEW_IDS.put(2131296435, 3);
    VIEW_IDS.put(2131296590, 4);
  }

  public DatePickerDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
  }

  private DatePickerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[4], (DatePicker) bindings[2], (TextView) bindings[1]);
    ((FrameLayout) bindings[0]).setTag(null);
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
