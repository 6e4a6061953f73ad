/*
 * Maps a nine-slot layout into the views RecognizeBinding expects and tracks a single dirty bit,
 * since the layout binds no variables. invalidateAll sets 0x1 and requests a rebind,
 * executeBindings only clears the flags, and hasPendingBindings reports true only between those
 * two calls.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.rectificationlib.R;
import com.zaltevio.recognize.ui.view.MaskRectView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class MaskLayoutBinding extends RecognizeBinding {
  public static final SparseIntArray viewIds;

  static {
    // mapBindings looks each key up as a view id and stores the view in the slot given by the
    // value; slot 0 is not listed here.
    viewIds = new SparseIntArray();
    viewIds.put(2131298400, 1);
    viewIds.put(2131297201, 2);
    viewIds.put(R.id.recyclerView, 3);
    viewIds.put(2131297453, 4);
    viewIds.put(2131298401, 5);
    viewIds.put(2131297224, 6);
    viewIds.put(2131298290, 7);
    viewIds.put(2131296548, 8);
  }

  public long mDirtyFlags = -1L;

  public MaskLayoutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIds));
  }

  private MaskLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RoundRectView) bindings[8]
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[6]
        , (MaskRectView) bindings[4]
        , (RecyclerView) bindings[3]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[7]
        , (LinearLayout) bindings[1]
        , (RelativeLayout) bindings[5]
        );
    // Clears the tag on rootLayout, then registers this binding on root under the data binding tag
    // key so the binding can be looked up from that view.
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  // this layout has no bound variables, so only the dirty flags are cleared
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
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
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
