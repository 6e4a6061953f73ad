/*
 * Wires a seven-slot layout into TitledTextsBinding: five TextViews and an AppCompatImageView
 * under a LinearLayout root. Only a pending-rebind flag is kept in mDirtyFlags. invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings tests it, under a lock on this.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

public class ThreeTextBinding extends TitledTextsBinding {

  /**
   * Slots 1 to 6 are filled by id, and slot 0 is the root, placed by its binding tag.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static
  {// ids of views without bindings, mapped to their index in the bindings array
    sViewsWithIds.put(2131296543 , 1);
    sViewsWithIds.put(2131296523 , 2);
    sViewsWithIds.put(2131296593 , 3);
    sViewsWithIds.put(2131296494 , 4);
    sViewsWithIds.put(2131297099 , 5);
    sViewsWithIds.put(2131296554 , 6);
  }

  // layout variables
  public long mDirtyFlags = -1;

  public ThreeTextBinding(DataBindingComponent bindingComponent , View view)
  {
    // 7 is one past the highest slot, which is 6.
    this(bindingComponent , view , mapBindings(bindingComponent , view , 7 , null , sViewsWithIds));
  }

  private ThreeTextBinding(DataBindingComponent bindingComponent , View view , Object[] bindings)
  {
    // Slot 5 must be an AppCompatImageView and the other passed slots TextViews, or the casts
    // throw.
    super(bindingComponent , view , 0 , (TextView) bindings[4] , (TextView) bindings[2] , (TextView) bindings[1] , (TextView) bindings[6] , (TextView) bindings[3] , (AppCompatImageView) bindings[5]);

    // The root must be a LinearLayout. It is cleared of its tag and not stored.
    final LinearLayout layout = (LinearLayout) bindings[0];
    layout.setTag(null);
    view.setTag(androidx.databinding.library.R.id.dataBinding , this);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Replaces the field's initial -1 with 1. The -1 is written as an int literal and widened to
      // -1L.
      mDirtyFlags = 0x1L;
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
      if (mDirtyFlags != 0L)
      {
        return true;
      }
    }
    return false;
  }
}
