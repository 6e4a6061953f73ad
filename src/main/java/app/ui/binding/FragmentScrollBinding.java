/*
 * Binds a fragment screen that holds a scroll view, a fragment container, two images and a text.
 * The public constructor has mapBindings collect the root and five views by id. The private one
 * casts each slot to its view type and hands the views to the base class, then schedules a first
 * pass. No variables are bound, so the dirty flag only records that this pass is still pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class FragmentScrollBinding extends ButtonPanelBinding2 {

  /**
   * The ids fill slots 1 to 5 of a six-entry array. The slot numbers decide each cast, and the
   * base constructor takes them in its own order, starting with slot 5.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296627, 1);
    sViewsWithIds.put(2131297251, 2);
    sViewsWithIds.put(2131297941, 3);
    sViewsWithIds.put(2131297687, 4);
    sViewsWithIds.put(2131296427, 5);
  }

  public long mDirtyFlags = -1L;

  public FragmentScrollBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private FragmentScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the local field count: this binding observes no fields.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[5]
            , (FragmentContainerView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (TextView) bindings[4]
            , (ScrollView) bindings[3]
    );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Locking keeps the write in step with the read in hasPendingBindings and the reset in
    // executeBindings.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
