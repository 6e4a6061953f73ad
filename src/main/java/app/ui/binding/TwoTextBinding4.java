/*
 * Wires a three-slot layout into MessageBinding2: a LinearLayout with id img_title and a TextView
 * with id tv_text under a LinearLayout root. Only a pending-rebind flag is kept; invalidateAll
 * sets it and executeBindings clears it under a lock on this.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.hd.rectificationlib.R;

public class TwoTextBinding4 extends MessageBinding2 {

  /**
   * Two resource ids fill slots 1 and 2, and slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static
  {// ids of views without bindings, mapped to their index in the bindings array
    sViewsWithIds.put(R.id.img_title , 1);
    sViewsWithIds.put(R.id.tv_text , 2);
  }

  // layout variables
  public long mDirtyFlags = -1L;

  public TwoTextBinding4(DataBindingComponent bindingComponent , View view)
  {
    // 3 is one past the highest slot, which is 2.
    this(bindingComponent , view , mapBindings(bindingComponent , view , 3 , null , sViewsWithIds));
  }

  private TwoTextBinding4(DataBindingComponent bindingComponent , View view , Object[] bindings)
  {
    // The view with id img_title must be a LinearLayout, since slot 1 is cast to that type.
    super(bindingComponent , view , 0 , (LinearLayout) bindings[1] , (TextView) bindings[2]);

    // The root is also a LinearLayout. It is cleared of its tag but not stored.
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
      // The int 1 widens to 1L. hasPendingBindings then reports true until the scheduled pass
      // runs.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      // Nothing is bound to any view; only the flag is reset.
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
