/*
 * Wires a five-slot layout into AvatarBinding2: a ShapeableImageView, an AppCompatImageView, a
 * LinearLayoutCompat and a TextView under a ConstraintLayout root. No values are applied to these
 * views. mDirtyFlags only records whether a rebind is pending; invalidateAll sets it and
 * executeBindings clears it under a lock on this.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.hd.rectificationlib.R;

public class ShapeImageListBinding extends AvatarBinding2 {

  /**
   * All four entries use resource constants, so the mapping follows the ids even if they are
   * renumbered. Slots 1 to 4 are filled here, and slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static
  {// ids of views without bindings, mapped to their index in the bindings array
    sViewsWithIds.put(R.id.layout_delete, 1);
    sViewsWithIds.put(R.id.img_delete, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.img_move, 4);
  }

  // layout variables
  public long mDirtyFlags = -1L;

  public ShapeImageListBinding(DataBindingComponent bindingComponent , View view)
  {
    // 5 is one past the highest slot, which is 4.
    this(bindingComponent , view , mapBindings(bindingComponent , view , 5 , null , sViewsWithIds));
  }

  private ShapeImageListBinding(DataBindingComponent bindingComponent , View view , Object[] bindings)
  {
    // The view with id img_delete in slot 2 must be a ShapeableImageView, and layout_delete in
    // slot 1 must be a LinearLayoutCompat, or these casts throw.
    super(bindingComponent , view , 0 , (ShapeableImageView) bindings[2] ,
        (AppCompatImageView) bindings[4] ,
        (LinearLayoutCompat) bindings[1] ,
        (TextView) bindings[3]);

    // The root must be a ConstraintLayout, and only its tag is cleared.
    final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    view.setTag(androidx.databinding.library.R.id.dataBinding , this);
    this.invalidateAll();

  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Replaces the initial -1 with a single bit and schedules the pass that clears it.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Compares against int 0, which widens to 0L, so any non-zero value means pending.
      if (mDirtyFlags != 0)
      {
        return true;
      }
    }
    return false;
  }
}
