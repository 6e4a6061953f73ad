/*
 * Binds a dialog layout to an ActionCallback view model. setViewModel sets dirty bit 0x1 and
 * schedules a rebind, and executeBindings wraps the model in a reused ViewModelHolder that goes to
 * BindingUtil.bind together with the RoundRectView. The holder turns an InvokeCallback call into
 * ActionCallback.onAction, and bit 0x2 marks a full refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

import app.bindingadapters.BindingUtil;

import app.ui.dialog.ActionCallback;

import callback.InvokeCallback;

public class ShapeDialogBinding
    extends
        PrivacyDialogBinding {
  public static final SparseIntArray sViewsWithIds;
  // variables
  public ViewModelHolder callbackHolder;
  public long dirtyFlags = -1L;

  // View Setters
  @Override
  public void setViewModel(ActionCallback viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // Raises a property change with id 2, then schedules the rebind that applies the new model.
    notifyPropertyChanged(2);
    requestRebind();
  }

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 0 and 1, the root and the RoundRectView, are not listed here; the constructor clears
    // the tags of both.
    sViewsWithIds.put(org.pytorch.R.id.title, 2);
    sViewsWithIds.put(2131296708, 3);
    sViewsWithIds.put(2131296764, 4);
  }

  public ShapeDialogBinding(DataBindingComponent MessageFormatter, View root) {
    this(
        MessageFormatter, root, mapBindings(
            MessageFormatter, root, 5, null, sViewsWithIds));
  }

  private ShapeDialogBinding(DataBindingComponent MessageFormatter, View root, Object[] bindings) {
    super(
        MessageFormatter, root, 0, (RoundRectView) bindings[1], (TextView) bindings[3], (RelativeLayout) bindings[4],
        (TextView) bindings[2]);
    this.roundRectView.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ActionCallback Ola_val = this.viewModel;
    ViewModelHolder Ola_val1;
    // The mask 0x3 covers both bits: after construction the flags are 0x2, and 0x2 & 0x3 is
    // nonzero, so the first pass binds, and a later setViewModel sets 0x1 and binds again.
    if ((dirtyFlags & 0x3L) != 0) {
      if (Ola_val != null) {
        if (callbackHolder == null) {
          Ola_val1 = new ViewModelHolder();
          this.callbackHolder = Ola_val1;
        } else {
          Ola_val1 = this.callbackHolder;
        }
        Ola_val1.viewModel = Ola_val;
      } else {
        // A null view model passes null to BindingUtil.bind instead of a holder.
        Ola_val1 = null;
      }
      BindingUtil.bind(this.roundRectView, Ola_val1);
    }
  }

  /** Forwards the callback invocation to the bound view model. */
  public static class ViewModelHolder implements InvokeCallback {
    public ActionCallback viewModel;

    @Override
    public Object invoke() {
      viewModel.onAction();
      return null;
    }
  }
}
