/*
 * Wires a twelve-slot layout into BaseFormBinding and tracks only whether a rebind is pending. The
 * layout holds image buttons, three radio buttons, a RadioGroup, a RecyclerView and text views.
 * The public constructor maps views by id. The private constructor casts them, clears the root's
 * tag, registers the binding and calls invalidateAll. executeBindings only clears mDirtyFlags and
 * hasPendingBindings tests it, both under a lock on this.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class SettingsBinding6 extends BaseFormBinding {

  /**
   * Slots 1 to 11 are filled by id and slot 0 by the root's binding tag. Each slot number must
   * agree with the index used in the cast list.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static
  {// ids of views without bindings, mapped to their index in the bindings array
    sViewsWithIds.put(2131297751 , 1);
    sViewsWithIds.put(2131297180 , 2);
    sViewsWithIds.put(2131297185 , 3);
    sViewsWithIds.put(2131298185 , 4);
    sViewsWithIds.put(2131297285 , 5);
    sViewsWithIds.put(2131298221 , 6);
    sViewsWithIds.put(2131297696 , 7);
    sViewsWithIds.put(2131297645 , 8);
    sViewsWithIds.put(2131297657 , 9);
    sViewsWithIds.put(2131297667 , 10);
    sViewsWithIds.put(2131297790 , 11);
  }

  // layout variables
  public long mDirtyFlags = -1L;

  public SettingsBinding6(DataBindingComponent bindingComponent , View view)
  {
    // 12 is one past the highest slot, which is 11.
    this(bindingComponent , view , mapBindings(bindingComponent , view , 12 , null , sViewsWithIds));
  }

  private SettingsBinding6(DataBindingComponent bindingComponent , View view , Object[] bindings)
  {
    // Slots 8 to 10 must be RadioButtons, slot 7 a RadioGroup and slot 11 a RecyclerView, or
    // construction throws ClassCastException.
    super(bindingComponent , view , 0 , (AppCompatImageButton) bindings[2] ,
        (AppCompatImageButton) bindings[3] , (AppCompatImageView) bindings[5] ,
        (RadioButton) bindings[8] , (RadioButton) bindings[9] ,
        (RadioButton) bindings[10] , (RadioGroup) bindings[7] ,
        (RelativeLayout) bindings[1] , (RecyclerView) bindings[11] ,
        (AppCompatTextView) bindings[4] , (AppCompatTextView) bindings[6]);

    // The root must be a LinearLayout. It is only cleared of its tag, not kept.
    final LinearLayout linearLayout = (LinearLayout) bindings[0];
    linearLayout.setTag(null);
    view.setTag(androidx.databinding.library.R.id.dataBinding , this);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // The binding counts as pending from here until the scheduled pass runs executeBindings.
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
      // True at every point between construction or invalidateAll and the next executeBindings.
      if (mDirtyFlags != 0L)
      {
        return true;
      }
    }
    return false;
  }
}
