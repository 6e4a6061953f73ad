/*
 * Binds an eleven-slot layout into DetailBinding2 and turns one PageCallback item into click
 * actions on six views. setItem stores the item, marks bit 0x1 and requests a rebind, while
 * invalidateAll marks 0x2. executeBindings then points five cached ActionCallback objects at the
 * item and hands them to BindingUtil.bind, one per view, with refreshAction shared by two views.
 * When the item is null, every one of the six views is bound with null instead.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.bindingadapters.BindingUtil;
import app.ui.hilt.PageCallback;

public class ScreenBinding extends DetailBinding2 {
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    // mapBindings looks each key up as a view id and places the view in the slot given by the
    // value, filling slots 7 to 10.
    viewIds.put(2131297751, 7);
    viewIds.put(2131297054, 8);
    viewIds.put(2131298262, 9);
    viewIds.put(2131298241, 10);
  }

  /**
   * The only view this class stores itself; it comes from slot 1 and receives resetAction in
   * executeBindings.
   */
  public final AppCompatImageView imageView;
  /**
   * Each action is cached per binding and created lazily in executeBindings; it keeps its last
   * target even after the item becomes null, but is then not passed to any view.
   */
  public LoadAction loadAction;
  public ClearAction clearAction;
  public RefreshAction refreshAction;
  public SelectAction selectAction;
  public ResetAction resetAction;

  /**
   * Forwards invoke to value.showPostLanguageDialog() and returns null. Invoking it while value is null throws
   * NullPointerException.
   */
  public static class LoadAction implements ActionCallback {
    public PageCallback value;

    @Override
    public Object invoke() {
        value.showPostLanguageDialog();
        return null;
    }
  }

  /**
   * Forwards to value.startUpload(). Fails in the same way if value is null.
   */
  public static class ClearAction implements ActionCallback {
    public PageCallback value;

    @Override
    public Object invoke() {
        value.startUpload();
        return null;
    }
  }

  /**
   * Forwards to value.showPreLanguageDialog(). Fails in the same way if value is null.
   */
  public static class RefreshAction implements ActionCallback {
    public PageCallback value;

    @Override
    public Object invoke() {
        value.showPreLanguageDialog();
        return null;
    }
  }

  /**
   * Forwards to value.swapLanguages(). Fails in the same way if value is null.
   */
  public static class SelectAction implements ActionCallback {
    public PageCallback value;

    @Override
    public Object invoke() {
        value.swapLanguages();
        return null;
    }
  }

  /**
   * Forwards to value.closeFragment(). Fails in the same way if value is null.
   */
  public static class ResetAction implements ActionCallback {
    public PageCallback value;

    @Override
    public Object invoke() {
        value.closeFragment();
        return null;
    }
  }

  public long mDirtyFlags = -1L;

  public ScreenBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIds));
  }

  private ScreenBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[6]
        , (AppCompatImageView) bindings[8]
        , (AppCompatImageView) bindings[2]
        , (RelativeLayout) bindings[7]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[10]
        , (TextView) bindings[9]
        );
    this.rootLayout.setTag(null);
    this.iconView.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.imageView = (AppCompatImageView) bindings[1];
    this.imageView.setTag(null);
    this.nameView.setTag(null);
    this.unitView.setTag(null);
    this.valueView.setTag(null);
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
    PageCallback item = this.mItem;
    // Bit 0x1 comes from setItem and 0x2 from invalidateAll, and either reruns the whole pass; for
    // example flags 0x2 give 0x2 & 0x3 = 0x2, so all six views are rebound.
    long itemDirty = dirtyFlags & 0x3L;
    ClearAction clearCallback = null;
    RefreshAction refreshCallback;
    ResetAction resetCallback;
    SelectAction selectCallback;
    LoadAction loadCallback;

    // the action objects are created once and reused, only their target is replaced
    if (itemDirty != 0 && item != null) {
      selectCallback = this.selectAction;
      if (selectCallback == null) {
        selectCallback = new SelectAction();
        this.selectAction = selectCallback;
      }
      selectCallback.value = item;
      loadCallback = this.loadAction;
      if (loadCallback == null) {
        loadCallback = new LoadAction();
        this.loadAction = loadCallback;
      }
      loadCallback.value = item;
      clearCallback = this.clearAction;
      if (clearCallback == null) {
        clearCallback = new ClearAction();
        this.clearAction = clearCallback;
      }
      clearCallback.value = item;
      refreshCallback = this.refreshAction;
      if (refreshCallback == null) {
        refreshCallback = new RefreshAction();
        this.refreshAction = refreshCallback;
      }
      refreshCallback.value = item;
      resetCallback = this.resetAction;
      if (resetCallback == null) {
        resetCallback = new ResetAction();
        this.resetAction = resetCallback;
      }
      resetCallback.value = item;
    } else {
      selectCallback = null;
      loadCallback = null;
      refreshCallback = null;
      resetCallback = null;
    }

    // rootLayout gets clearAction (startUpload), iconView selectAction (swapLanguages), imageView
    // resetAction (closeFragment), unitView loadAction (showPostLanguageDialog), and nameView and
    // valueView both get refreshAction (showPreLanguageDialog).
    if (itemDirty != 0) {
      BindingUtil.bind(this.rootLayout, clearCallback);
      BindingUtil.bind(this.iconView, selectCallback);
      BindingUtil.bind(this.imageView, resetCallback);
      BindingUtil.bind(this.nameView, refreshCallback);
      BindingUtil.bind(this.unitView, loadCallback);
      BindingUtil.bind(this.valueView, refreshCallback);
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
        // Assigned, not OR-ed, so a pending 0x1 is dropped, but 0x2 lies inside the 0x3 mask and
        // reruns the same pass.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setItem(PageCallback Item) {
    // mItem is only read later in executeBindings, so setting the item several times before a
    // rebind binds only the last value.
    this.mItem = Item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }
}
