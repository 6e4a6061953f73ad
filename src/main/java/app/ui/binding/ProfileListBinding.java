/*
 * Wires a fourteen-slot layout into the views of RecyclerPanelBinding3 and tracks only whether a
 * rebind is pending. The private constructor casts each mapped slot to the type the superclass
 * expects, including the root in slot 0 as a ConstraintLayout. It then clears the root's tag,
 * registers the binding and calls invalidateAll. mDirtyFlags is guarded by a lock on this:
 * executeBindings just clears it, and hasPendingBindings tests it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.trans.R;

public class ProfileListBinding extends RecyclerPanelBinding3 {

  /**
   * Slots 1 to 13 are found by id. One entry uses a resource constant and the rest use literal
   * ids, and each slot number must match its index in the cast list of the private constructor.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static
  {// ids of views without bindings, mapped to their index in the bindings array
    sViewsWithIds.put(2131298168 , 1);
    sViewsWithIds.put(2131298169 , 2);
    sViewsWithIds.put(2131298249 , 3);
    sViewsWithIds.put(2131297403 , 4);
    sViewsWithIds.put(2131298099 , 5);
    sViewsWithIds.put(2131298113 , 6);
    sViewsWithIds.put(2131298135 , 7);
    sViewsWithIds.put(R.id.tv_more , 8);
    sViewsWithIds.put(2131297784 , 9);
    sViewsWithIds.put(2131298379 , 10);
    sViewsWithIds.put(2131298404 , 11);
    sViewsWithIds.put(2131296508 , 12);
    sViewsWithIds.put(2131296437 , 13);
  }

  // layout variables
  public long mDirtyFlags = -1L;

  public ProfileListBinding(DataBindingComponent bindingComponent , View view)
  {
    // 14 is one past the highest slot, which is 13.
    this(bindingComponent , view , mapBindings(bindingComponent , view , 14 , null , sViewsWithIds));
  }

  private ProfileListBinding(DataBindingComponent bindingComponent , View view , Object[] bindings)
  {
    // Slot 0 must be a ConstraintLayout, while slots 10 and 11 only need to be Views. A view of
    // the wrong class under any id throws ClassCastException here.
    super(bindingComponent , view , 0 , (AppCompatImageView) bindings[13] ,
        (AppCompatImageView) bindings[12] , (ConstraintLayout) bindings[0] ,
        (LinearLayout) bindings[4] , (RecyclerView) bindings[9] ,
        (TextView) bindings[5] , (TextView) bindings[6] ,
        (TextView) bindings[7] , (TextView) bindings[8] ,
        (TextView) bindings[1] , (AppCompatImageView) bindings[2] ,
        (TextView) bindings[3] , (View) bindings[10] ,
        (View) bindings[11]);

    // clickArea is the field the superclass set from slot 0.
    clickArea.setTag(null);
    // Lets the library look this binding up from the root later.
    view.setTag(androidx.databinding.library.R.id.dataBinding , this);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Replaces the initial -1 with 1. Any non-zero value counts as pending.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      // No view is written; the pass only marks the binding clean.
      mDirtyFlags = 0L;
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
}
