/*
 * Binds a message dialog layout whose title, message and eight other views are found by id and
 * passed to TextPairBinding2. The public constructor asks mapBindings for an eleven-slot array,
 * slot 0 holding the root LinearLayout and slots 1 to 10 following VIEW_IDS. The private
 * constructor casts each slot, registers this binding on the root and calls invalidateAll, so
 * hasPendingBindings reports true until the first executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;

public class DialogMessageBinding extends TextPairBinding2 {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long mDirtyFlags = -1L;

  // view id -> slot in the bindings array
  static {
    VIEW_IDS.put(2131297275, 1);
    VIEW_IDS.put(2131297348, 2);
    VIEW_IDS.put(2131298198, 3);
    VIEW_IDS.put(R.id.tv_message, 4);
    VIEW_IDS.put(2131296435, 5);
    VIEW_IDS.put(R.id.tv_title, 6);
    VIEW_IDS.put(2131298172, 7);
    VIEW_IDS.put(2131298188, 8);
    VIEW_IDS.put(2131298091, 9);
    VIEW_IDS.put(2131296514, 10);
  }

  public DialogMessageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
  }

  private DialogMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order, not slot order: slot 5 comes first and slot 6, the
    // tv_title view, last, so changing VIEW_IDS means rechecking each index here.
    super(bindingComponent, root, 0, (TextView) bindings[5], (TextView) bindings[10], (View) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[9], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[6]);
    ((LinearLayout) bindings[0]).setTag(null);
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
