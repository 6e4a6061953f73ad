/*
 * Binds a 21-slot layout into CameraPanelBinding and sets one click listener on ten of its views.
 * setClickListener stores the listener, marks bit 0x1 and requests a rebind, while invalidateAll
 * marks 0x2. executeBindings reads and clears the flags under the lock and, when either bit is
 * set, assigns the current listener to all ten views, a null listener included.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.zaltevio.recognize.ui.view.CustomToggleButton;

public class ViewPagerLayoutBinding extends CameraPanelBinding {
  public static final SparseIntArray viewIds;

  static {
    // mapBindings looks each key up as a view id and places the view in the slot given by the
    // value, filling slots 11 through 20.
    viewIds = new SparseIntArray();
    viewIds.put(2131296680, 11);
    viewIds.put(2131298033, 12);
    viewIds.put(2131296711, 13);
    viewIds.put(2131297403, 14);
    viewIds.put(2131298416, 15);
    viewIds.put(2131297361, 16);
    viewIds.put(2131297287, 17);
    viewIds.put(2131298269, 18);
    viewIds.put(2131297348, 19);
    viewIds.put(2131297211, 20);
  }

  public long mDirtyFlags = -1L;

  public ViewPagerLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // The count of 21 covers the highest slot used, 20, plus one; a smaller count would make the
    // casts below index past the end of the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, viewIds));
  }

  private ViewPagerLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order must match CameraPanelBinding's parameters; several share LinearLayout,
    // so a swapped slot would compile but wire the wrong view.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[6]
        , (ConstraintLayout) bindings[11]
        , (LinearLayout) bindings[13]
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[3]
        , (ImageView) bindings[20]
        , (AppCompatImageView) bindings[4]
        , (AppCompatImageView) bindings[17]
        , (LinearLayout) bindings[19]
        , (LinearLayout) bindings[16]
        , (RelativeLayout) bindings[14]
        , (CustomToggleButton) bindings[12]
        , (TextView) bindings[18]
        , (TextView) bindings[2]
        , (ViewPager2) bindings[15]
        );
    this.homeIcon.setTag(null);
    this.countView.setTag(null);
    this.backIcon.setTag(null);
    this.cameraButton.setTag(null);
    this.btnSaveEdit.setTag(null);
    this.rightLayout.setTag(null);
    this.mainLayout.setTag(null);
    this.leftLayout.setTag(null);
    this.navLayout.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.centerLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Replaces the initial all-bits flags with 0x2 and schedules the first pass that sets the
    // listener on the ten views.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0L;
    // The flags are read and cleared together under the lock, so a setClickListener during this
    // pass sets 0x1 on the cleared value and triggers another rebind instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    android.view.View.OnClickListener clickListener = mClickListener;
    if ((dirtyFlags & 0x3L) != 0) {
      this.homeIcon.setOnClickListener(clickListener);
      this.countView.setOnClickListener(clickListener);
      this.backIcon.setOnClickListener(clickListener);
      this.cameraButton.setOnClickListener(clickListener);
      this.btnSaveEdit.setOnClickListener(clickListener);
      this.rightLayout.setOnClickListener(clickListener);
      this.mainLayout.setOnClickListener(clickListener);
      this.leftLayout.setOnClickListener(clickListener);
      this.navLayout.setOnClickListener(clickListener);
      this.centerLayout.setOnClickListener(clickListener);
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setClickListener(android.view.View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }
}
