/*
 * Wires a nine-slot layout into the view fields of HeaderPanelBinding and tracks only whether a
 * rebind is pending. The public constructor has mapBindings collect the views into an array. The
 * private constructor casts each slot into the superclass constructor, registers the binding on
 * the root and calls invalidateAll. The three overrides share mDirtyFlags under a lock on this:
 * invalidateAll sets it, executeBindings clears it without touching any view, and
 * hasPendingBindings tests it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.hd.rectificationlib.R;

public class CategoryListBinding extends HeaderPanelBinding {

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is not listed, so the root is
   * placed by its binding tag. A listed view that is missing from the layout leaves its slot null.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static
  {// ids of views without bindings, mapped to their index in the bindings array
    sViewsWithIds.put(2131297370 , 1);
    sViewsWithIds.put(R.id.tv_title , 2);
    sViewsWithIds.put(2131298193 , 3);
    sViewsWithIds.put(2131298194 , 4);
    sViewsWithIds.put(2131297342 , 5);
    sViewsWithIds.put(2131298174 , 6);
    sViewsWithIds.put(2131298169 , 7);
    sViewsWithIds.put(2131297223 , 8);
  }

  // layout variables
  public long mDirtyFlags = -1L;

  public CategoryListBinding(DataBindingComponent bindingComponent , View root)
  {
    // 9 is one past the highest slot in sViewsWithIds, which is 8. A smaller count would make
    // mapBindings index past the end of the array.
    this(bindingComponent , root , mapBindings(bindingComponent , root , 9 , null , sViewsWithIds));
  }

  private CategoryListBinding(DataBindingComponent bindingComponent , View root , Object[] bindings)
  {
    // bottomContainer gets slot 0 cast to RelativeLayout, so the layout's root must be a
    // RelativeLayout.
    super(bindingComponent , root , 0 , (AppCompatImageView) bindings[8] , (LinearLayout) bindings[5] , (LinearLayout) bindings[1] , (RelativeLayout) bindings[0] , (AppCompatTextView) bindings[7] , (AppCompatTextView) bindings[6] , (AppCompatTextView) bindings[3] , (AppCompatTextView) bindings[4] , (AppCompatTextView) bindings[2]);

    bottomContainer.setTag(null);
    // Stores this binding under the data binding tag id, so the library can return it for this
    // root.
    root.setTag(androidx.databinding.library.R.id.dataBinding , this);
    // Replaces the initial -1, with every bit set, by 1 and schedules a rebind. hasPendingBindings
    // stays true until that pass runs executeBindings.
    this.invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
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
      if (mDirtyFlags != 0L)
      {
        return true;
      }
    }
    return false;
  }
}
