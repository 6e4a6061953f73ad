/*
 * Binds a toolbar layout whose five clickable views, an ImageButton and four LinearLayouts, share
 * one View.OnClickListener. setClickListener stores the listener, sets dirty bit 0x1 and schedules
 * a rebind, and executeBindings then assigns that listener to all five views. invalidateAll uses
 * bit 0x2, so either change triggers the assignment.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

public class ToolbarButtonsBinding
    extends
        ButtonBindingBase {
  public long dirtyFlags = -1L;

  // View Setters
  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }

  public ToolbarButtonsBinding(DataBindingComponent MessageFormatter, View root) {
    // With no id table, mapBindings has to find all six views through their tags, and the
    // constructor clears those tags once the views are mapped.
    this(MessageFormatter, root, mapBindings(MessageFormatter, root, 6, null, null));
  }

  private ToolbarButtonsBinding(DataBindingComponent MessageFormatter, View root,
      Object[] bindings) {
    super(MessageFormatter, root, 0, (ImageButton) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[3],
        (LinearLayout) bindings[4], (LinearLayout) bindings[5]);
    this.imageButton.setTag(null);
    this.btnCustom.setTag(null);
    this.btnExam.setTag(null);
    this.btnInspiration.setTag(null);
    this.btnMaterial.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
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
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    View.OnClickListener Ola_val = this.clickListener;
    // The mask 0x3 covers the listener bit and the full-refresh bit; a fresh binding's 0x2 passes
    // it, so the first pass sets the listener even while it is still null.
    if ((dirtyFlags & 0x3L) != 0) {
      this.imageButton.setOnClickListener(Ola_val);
      this.btnCustom.setOnClickListener(Ola_val);
      this.btnExam.setOnClickListener(Ola_val);
      this.btnInspiration.setOnClickListener(Ola_val);
      this.btnMaterial.setOnClickListener(Ola_val);
    }
  }
}
