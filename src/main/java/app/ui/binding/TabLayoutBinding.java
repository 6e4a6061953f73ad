/*
 * Binds a six-slot layout whose slot 1 view includes a title layout, held as the SearchItemBinding
 * actionButton, and drives both the back button and that child from a title and a click listener.
 * Each variable sets its own dirty bit, and invalidateAll sets 0x8 and invalidates the child as
 * well. executeBindings pushes changed values into the back button and the child, then runs the
 * child's pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class TabLayoutBinding extends TabBarBinding {
  public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);

  public static final SparseIntArray viewIds;

  static {
    // Declares that the view in slot 1 includes layout_title, with that layout's binding stored in
    // slot 3; IncludedLayouts is sized for all six slots.
    includes.setIncludes(1, new String[] {"layout_title"}, new int[] {3}, new int[] {R.layout.layout_title});
    viewIds = new SparseIntArray();
    viewIds.put(2131297952, 4);
    viewIds.put(2131298376, 5);
  }

  public long mDirtyFlags = -1L;

  public TabLayoutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
  }

  private TabLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (AppCompatImageButton) bindings[2]
        , (TabLayout) bindings[4]
        , (SearchItemBinding) bindings[3]
        , (ViewPager) bindings[5]
        );
    this.backButton.setTag(null);
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    ((RelativeLayout) bindings[1]).setTag(null);
    // the included title layout reports its changes to this binding
    if (actionButton != null) {
      actionButton.mContainingBinding = this;
    }
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0L;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    java.lang.String title = this.mTitle;
    android.view.View.OnClickListener clickListener = this.mClickListener;
    // 0xc covers 0x4 (listener) and 0x8 (invalidate all), and 0xa covers 0x2 (title) and 0x8.
    // After only setTitle the flags are 0x2, so 0x2 & 0xc is 0 and the listeners stay as they are,
    // while 0x2 & 0xa is nonzero and the title is pushed.
    if ((dirtyFlags & 0xcL) != 0) {
      this.backButton.setOnClickListener(clickListener);
      this.actionButton.setClickListener(clickListener);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.actionButton.setTitle(title);
    }
    // Runs on every pass, so values just set on the child are applied now instead of waiting for
    // the child's own scheduled rebind.
    actionButton.executePendingBindings();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Work pending only in the included child also makes this binding report pending work.
    if (actionButton.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    actionButton.invalidateAll();
    requestRebind();
  }

  @Override
  public void setClickListener(android.view.View.OnClickListener OnClickListener) {
    this.mClickListener = OnClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public void setTitle(java.lang.String title) {
    this.mTitle = title;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }
}
