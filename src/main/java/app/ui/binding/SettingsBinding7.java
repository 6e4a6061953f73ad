/*
 * Binds a settings layout and, unlike the others here, does real work in executeBindings: it
 * applies one click listener to seven views. Slots 8 to 15 are found by id through VIEW_IDS; slots
 * 0 to 7 have no id entry, so mapBindings fills them from the layout's binding tags.
 * setClickListener and invalidateAll set separate dirty bits, and either bit makes the next rebind
 * reattach the listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.CustomToggleButton;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class SettingsBinding7 extends ShapeToggleBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long mDirtyFlags = -1L;

  // view id -> slot in the bindings array
  static {
    VIEW_IDS.put(2131296681, 8);
    VIEW_IDS.put(2131298033, 9);
    VIEW_IDS.put(2131296850, 10);
    VIEW_IDS.put(2131297772, 11);
    VIEW_IDS.put(2131298206, 12);
    VIEW_IDS.put(2131297193, 13);
    VIEW_IDS.put(2131296853, 14);
    VIEW_IDS.put(2131297237, 15);
  }

  public SettingsBinding7(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, VIEW_IDS));
  }

  private SettingsBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[5], (LinearLayout) bindings[4], (LinearLayout) bindings[7], (LinearLayout) bindings[6], (ConstraintLayout) bindings[8], (FrameLayout) bindings[10], (FrameLayout) bindings[14], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[13], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[15], (RoundRectView) bindings[11], (CustomToggleButton) bindings[9], (AppCompatTextView) bindings[12], (TextView) bindings[2]);
    // These seven views and the root get their tags cleared after mapping; the same seven views
    // receive the listener in executeBindings.
    btnBack.setTag(null);
    btnCopy.setTag(null);
    btnSave.setTag(null);
    bottomLayout.setTag(null);
    firstIcon.setTag(null);
    thirdIcon.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    captionText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long oldFlags;
    synchronized (this) {
      oldFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // Read after the lock is released. If setClickListener runs concurrently, it sets bit 0 again,
    // so its listener is applied on the following rebind.
    View.OnClickListener listener = this.clickListener;
    // bit 0: listener changed, bit 1: everything invalidated
    if ((oldFlags & 0x3L) != 0L) {
      // After construction the flags are 2, so 2 & 3 = 2 and the first rebind attaches the current
      // listener, even a null one; after setClickListener(l) the flags are 1, 1 & 3 = 1, and l is
      // attached.
      btnBack.setOnClickListener(listener);
      btnCopy.setOnClickListener(listener);
      btnSave.setOnClickListener(listener);
      bottomLayout.setOnClickListener(listener);
      firstIcon.setOnClickListener(listener);
      thirdIcon.setOnClickListener(listener);
      captionText.setOnClickListener(listener);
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
      // Assigns 2 instead of OR-ing it in, which drops a pending bit 0; the listener is still
      // reattached because bit 1 alone passes the 0x3 mask.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }
}
