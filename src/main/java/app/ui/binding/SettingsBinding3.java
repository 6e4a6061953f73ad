/*
 * Binds a settings screen that holds four clickable text views and includes a title layout as a
 * child binding. setClickListener and setText store their values and set separate dirty bits.
 * executeBindings then gives the listener to the four texts and to the child, and the text to the
 * child as its title. The parent owns the child: it invalidates the child, checks its pending
 * state and runs its bindings at the end of each pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class SettingsBinding3 extends SearchBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // The array size of 11 covers the root, the four texts, the included layout and five views
    // found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // The include sits under root slot 0 and takes slot 5, where the constructor later reads it as
    // the child binding.
    sIncludes.setIncludes(0, 
      new String[]{"layout_title"},
      new int[]{5},
      new int[] {R.layout.layout_title});
  }
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296668, 6);
    sViewsWithIds.put(2131297776, 7);
    sViewsWithIds.put(2131296816, 8);
    sViewsWithIds.put(2131297251, 9);
    sViewsWithIds.put(2131297342, 10);
  }

  // bit 1: click listener changed, bit 2: text changed, bit 3: full rebind requested
  public long mDirtyFlags = -1L;

  public SettingsBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private SettingsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 differs from the other bindings here, which pass 0.
    super(bindingComponent, root, 1, (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (ConstraintLayout) bindings[6]
            , (AppCompatEditText) bindings[8]
            , (AppCompatImageView) bindings[9]
            , (LinearLayout) bindings[10]
            , (SearchItemBinding) bindings[5]
            , (RoundRectView) bindings[7]
    );
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    this.thirdText.setTag(null);
    this.fourthText.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    // Linking the child to this binding lets the library route the child's rebind requests to this
    // parent.
    ViewDataBinding binding = this.delegate;
    if (binding != null) {
      binding.mContainingBinding = this;
    }
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    // The child is invalidated too, so a full rebind refreshes the included title as well.
    this.delegate.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending change inside the included layout counts as pending here, because this binding
    // runs the child's pass.
    if (delegate.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setText(String text) {
    this.mText = text;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = this.mClickListener;
    String text = this.mText;

    // Mask 0xa matches bits 1 and 3. For example, after only setText the flags are 0x4, 0x4 & 0xa
    // is 0, and the listeners are not set again.
    if ((dirtyFlags & 0xaL) != 0) {

      this.firstText.setOnClickListener(clickListener);
      this.secondText.setOnClickListener(clickListener);
      this.thirdText.setOnClickListener(clickListener);
      this.fourthText.setOnClickListener(clickListener);
      this.delegate.setClickListener(clickListener);
    }
    // Mask 0xc matches bits 2 and 3. With the same 0x4, 0x4 & 0xc is non-zero, so the title is
    // pushed.
    if ((dirtyFlags & 0xcL) != 0) {

      this.delegate.setTitle(text);
    }
    // Runs last, so the listener and title just given to the child are applied in this same pass.
    this.delegate.executeBindingsInternal();
  }
}
