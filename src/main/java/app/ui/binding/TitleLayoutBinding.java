/*
 * Binds a four-slot layout whose slot 0 view includes layout_title as the SearchItemBinding
 * actionButton in slot 2, and forwards a click listener and a title into it. Listener changes set
 * 0x4 and title changes set 0x2, while invalidateAll sets 0x8 and invalidates the child.
 * executeBindings applies the changed values to titleView and the child, then runs the child's
 * pending bindings in the same pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TitleLayoutBinding extends TitleBarBinding2 {
  public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);

  public static final SparseIntArray viewIds;

  static {
    includes.setIncludes(0, new String[] {"layout_title"}, new int[] {2}, new int[] {R.layout.layout_title});
    viewIds = new SparseIntArray();
    viewIds.put(2131298240, 3);
  }

  public long mDirtyFlags = -1L;

  public TitleLayoutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
  }

  private TitleLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (AppCompatTextView) bindings[1]
        , (SearchItemBinding) bindings[2]
        , (AppCompatTextView) bindings[3]
        );
    this.titleView.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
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
    // Mask 0xc matches a listener change or an invalidate-all, so titleView and the child always
    // get the listener together; flags of 0x4 match here, but 0x4 & 0xa is 0, so the title is left
    // alone.
    if ((dirtyFlags & 0xcL) != 0) {
      this.titleView.setOnClickListener(clickListener);
      this.actionButton.setClickListener(clickListener);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.actionButton.setTitle(title);
    }
    // Called on every pass so the child's new title and listener are applied right away.
    actionButton.executePendingBindings();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included child also counts as pending here.
    if (actionButton.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 falls in both masks, so a full invalidate pushes both the listener and the
        // title, and the child is invalidated too so it rebinds all of its own values.
        mDirtyFlags = 8L;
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
