/*
 * Wires a five-slot layout into ViewAndTextsBinding and tracks only whether a rebind is pending.
 * invalidateAll sets mDirtyFlags to 1, executeBindings clears it and hasPendingBindings tests it,
 * each under a lock on this.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

public class RelativeCardBinding extends ViewAndTextsBinding {

  /**
   * Slots 1 to 4 are found by id, and slot 0, the root, comes from its binding tag.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static
  {// ids of views without bindings, mapped to their index in the bindings array
    sViewsWithIds.put(2131297216 , 1);
    sViewsWithIds.put(2131298168 , 2);
    sViewsWithIds.put(2131298114 , 3);
    sViewsWithIds.put(2131296408 , 4);
  }

  // layout variables
  public long mDirtyFlags = -1L;

  public RelativeCardBinding(DataBindingComponent bindingComponent , View view)
  {
    // 5 is one past the highest slot, which is 4.
    this(bindingComponent , view , mapBindings(bindingComponent , view , 5 , null , sViewsWithIds));
  }

  private RelativeCardBinding(DataBindingComponent bindingComponent , View view , Object[] bindings)
  {
    // Slot 4 only has to be a View, while the other slots must be the AppCompat types they are
    // cast to here.
    super(bindingComponent , view , 0 , (View) bindings[4] , (AppCompatImageView) bindings[1] , (AppCompatTextView) bindings[3] , (AppCompatTextView) bindings[2]);

    // The root must be a RelativeLayout. It is not passed to the superclass, only cleared of its
    // tag.
    final RelativeLayout layout = (RelativeLayout) bindings[0];
    layout.setTag(null);
    view.setTag(androidx.databinding.library.R.id.dataBinding , this);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // The int 0 widens to 0L, so any set bit, including the initial -1, counts as pending.
      if (mDirtyFlags != 0)
      {
        return true;
      }
    }
    return false;
  }

}
