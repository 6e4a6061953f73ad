/*
 * Wraps a LinearLayout-rooted filter layout for GpuFilterBinding, passing it a GPUImageView, four
 * RadioButtons, a RadioGroup, a SeekBar and a CheckBox found by id. The constructor maps the
 * views, stores itself on the root and schedules a rebind, and executeBindings only resets
 * dirtyFlags, so the views get no values from this class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class FilterBinding
    extends
        GpuFilterBinding {
  /**
   * Eight ids map to slots 1 to 8; with slot 0 for the root, that fills all nine slots requested
   * from mapBindings.
   */
  public static final SparseIntArray sViewsWithIds;
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296872, 1);
    sViewsWithIds.put(2131298463, 2);
    sViewsWithIds.put(2131297834, 3);
    sViewsWithIds.put(2131297698, 4);
    sViewsWithIds.put(R.id.sharp, 5);
    sViewsWithIds.put(R.id.light, 6);
    sViewsWithIds.put(R.id.whiteBlack, 7);
    sViewsWithIds.put(R.id.contrast, 8);
  }

  public FilterBinding(
      DataBindingComponent MessageFormatter, View root) {
    this(MessageFormatter, root, ViewDataBinding.mapBindings(MessageFormatter, root, 9, null, sViewsWithIds));
  }

  private FilterBinding(
      DataBindingComponent MessageFormatter, View root, Object[] bindings) {
    // Slots are passed in GpuFilterBinding's parameter order, not table order: 1, then 8, 6, 5 and
    // 7 for the radio buttons, then 4, 3 and 2; a cast throws ClassCastException if a mapped id
    // points at another widget type.
    super(MessageFormatter, root, 0, (GPUImageView) bindings[1], (RadioButton) bindings[8], (RadioButton) bindings[6],
        (RadioButton) bindings[5], (RadioButton) bindings[7], (RadioGroup) bindings[4], (SeekBar) bindings[3],
        (CheckBox) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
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
