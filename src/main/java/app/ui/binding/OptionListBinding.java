/*
 * Wires a thirteen-slot layout into DetailPanelBinding and also applies one value, the click
 * listener. setClickListener stores the listener, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under a lock on this. If
 * either bit was set, it attaches the current listener to five views. hasPendingBindings reports
 * any bit still set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class OptionListBinding extends DetailPanelBinding {

  /**
   * Only slots 6 to 12 are found by id, and slots 0 to 5 are left to binding tags in the layout. A
   * slot that no tag fills stays null when it is cast and passed on.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static
  {// ids of views without bindings, mapped to their index in the bindings array
    sViewsWithIds.put(2131298324 , 6);
    sViewsWithIds.put(2131297402 , 7);
    sViewsWithIds.put(2131298288 , 8);
    sViewsWithIds.put(2131297263 , 9);
    sViewsWithIds.put(2131298319 , 10);
    sViewsWithIds.put(2131298305 , 11);
    sViewsWithIds.put(2131297264 , 12);
  }

  // layout variables
  public long mDirtyFlags = -1L;

  public OptionListBinding(DataBindingComponent bindingComponent , View view)
  {
    // 13 is one past the highest slot, which is 12.
    this(bindingComponent , view , mapBindings(bindingComponent , view , 13 , null , sViewsWithIds));
  }

  private OptionListBinding(DataBindingComponent bindingComponent , View view , Object[] bindings)
  {
    super(bindingComponent , view , 0 , (ImageView) bindings[9] , (ImageView) bindings[12] , (LinearLayout) bindings[7] , (RelativeLayout) bindings[3] , (RelativeLayout) bindings[4] , (TextView) bindings[1] , (TextView) bindings[5] , (TextView) bindings[8] , (TextView) bindings[11] , (TextView) bindings[10] , (TextView) bindings[2] , (TextView) bindings[6]);

    // The root must be a LinearLayout, or this cast throws. It is cleared of its tag but not
    // stored.
    final LinearLayout multi_layout = (LinearLayout) bindings[0];
    multi_layout.setTag(null);

    // These five fields are the same views that receive the click listener in executeBindings.
    this.titleText.setTag(null);
    this.countText.setTag(null);
    this.headerLayout.setTag(null);
    this.footerLayout.setTag(null);
    this.subtitleText.setTag(null);
    view.setTag(androidx.databinding.library.R.id.dataBinding , this);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 0x2 marks everything stale and replaces any pending 0x1. The listener is still
      // applied, because executeBindings tests both bits.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings()
  {
    long flags;
    synchronized (this)
    {
      // Copying and clearing happen in one locked step. A setClickListener call after this point
      // sets 0x1 again, and the next pass applies it.
      flags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // This is null if setClickListener has never been called, and the views then get null as their
    // listener.
    View.OnClickListener mOnClickListener = this.clickListener;
    // Example: right after construction, flags is 0x2, and 0x2 & 0x3 = 0x2, so the listener is
    // applied. After only setClickListener, flags is 0x1, which is also non-zero. With flags 0, no
    // view is touched.
    if ((flags & 0x3L) != 0L)
    {
      /**set click listener*/
      this.titleText.setOnClickListener(mOnClickListener);
      this.countText.setOnClickListener(mOnClickListener);
      this.headerLayout.setOnClickListener(mOnClickListener);
      this.footerLayout.setOnClickListener(mOnClickListener);
      this.subtitleText.setOnClickListener(mOnClickListener);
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

  @Override
  public void setClickListener(View.OnClickListener listener)
  {
    this.clickListener = listener;
    synchronized (this)
    {
      // ORs rather than assigns, so a pending 0x2 from invalidateAll is kept.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers that property id 1 changed, before the rebind is requested.
    notifyPropertyChanged(1);
    requestRebind();
  }
}
