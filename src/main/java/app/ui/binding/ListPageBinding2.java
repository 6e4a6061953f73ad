/*
 * Binds a list page with a ClearEditTextView search field, a RecyclerView, six image views and
 * three text views, passing them to SearchBinding2. mapBindings builds a twelve-slot array with
 * the FrameLayout root at 0 and eleven views at the slots VIEW_IDS assigns. The private
 * constructor casts each slot, tags the root with this binding and schedules a rebind;
 * executeBindings then finds no expressions and clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.rectificationlib.R;
import com.zaltevio.frame.views.ClearEditTextView;

public class ListPageBinding2 extends SearchBinding2 {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long mDirtyFlags = -1L;

  // view id -> slot in the bindings array
  static {
    VIEW_IDS.put(R.id.tv_title, 1);
    VIEW_IDS.put(2131296815, 2);
    VIEW_IDS.put(R.id.recyclerView, 3);
    VIEW_IDS.put(2131296544, 4);
    VIEW_IDS.put(2131296470, 5);
    VIEW_IDS.put(2131296569, 6);
    VIEW_IDS.put(2131296621, 7);
    VIEW_IDS.put(2131296503, 8);
    VIEW_IDS.put(2131296615, 9);
    VIEW_IDS.put(2131296435, 10);
    VIEW_IDS.put(2131296590, 11);
  }

  public ListPageBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEW_IDS));
  }

  private ListPageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the superclass, so slots appear out of sequence: slot 10 goes first
    // and slot 1, the tv_title view, last. If an id is absent from the inflated layout its slot
    // stays null and that argument is null.
    super(bindingComponent, root, 0, (TextView) bindings[10], (ImageView) bindings[5], (ImageView) bindings[8], (ImageView) bindings[4], (ImageView) bindings[6], (TextView) bindings[11], (ImageView) bindings[9], (ImageView) bindings[7], (ClearEditTextView) bindings[2], (RecyclerView) bindings[3], (TextView) bindings[1]);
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
