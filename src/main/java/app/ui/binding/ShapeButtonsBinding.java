/*
 * Binds a panel with a title, a subtitle, a close button, an image, an image view inside a
 * rounded-rectangle container and a rounded-rectangle view. The only variable is a click listener.
 * setClickListener stores it and sets bit 0, and executeBindings attaches that one listener to the
 * title, subtitle and close button. Because all three share the listener, it has to tell them
 * apart by the view it receives.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class ShapeButtonsBinding extends RoundBinding {

  /**
   * Slots 4 to 6 are found by id. Slots 1 to 3 are the three clickable views, which mapBindings
   * finds through their binding tags.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131298388, 4);
    sViewsWithIds.put(2131297196, 5);
    sViewsWithIds.put(2131298406, 6);
  }

  // bit 0: click listener changed, bit 1: full rebind requested
  public long mDirtyFlags = -1L;

  public ShapeButtonsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ShapeButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 0 means the listener is a plain variable and is not observed.
    super(bindingComponent, root, 0, (TextView) bindings[2]
            , (TextView) bindings[3]
            , (AppCompatImageButton) bindings[1]
            , (ImageView) bindings[5]
            , (RoundRectView) bindings[4]
            , (AppCompatImageView) bindings[6]
    );
    // Clears the binding tags once these views are held in fields.
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.closeButton.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
  public void setClickListener(View.OnClickListener clickListener) {
    // Stores the listener before setting the flag, so the pass the flag triggers reads it.
    this.clickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property observers, then asks for a rebind on the next frame.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // Reads and resets the flags under the lock, so a change made during this pass is kept for the
    // next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = this.clickListener;

    // Either bit applies: a new listener (0x1) or a full rebind (0x2), such as the first pass that
    // the constructor requests.
    if ((dirtyFlags & 0x3L) != 0) {

      // A null listener is passed straight through and replaces any earlier listener on all three
      // views.
      this.titleView.setOnClickListener(clickListener);
      this.subtitleView.setOnClickListener(clickListener);
      this.closeButton.setOnClickListener(clickListener);
    }
  }
}
