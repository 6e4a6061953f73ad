/*
 * Wires a thirteen-slot layout into the view fields of OrderItemBinding. The root in slot 0 is
 * only cleared of its tag here; it is not handed to the superclass. mDirtyFlags is guarded by a
 * lock on this. invalidateAll sets it, executeBindings clears it without updating any view, and
 * hasPendingBindings reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.hd.rectificationlib.R;

public class DetailListBinding extends OrderItemBinding {

  /**
   * Twelve ids fill slots 1 to 12, and slot 0 is left to the root's binding tag. The private
   * constructor casts every slot to a view type, so a view of another class under one of these ids
   * throws ClassCastException.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static
  {// ids of views without bindings, mapped to their index in the bindings array
    sViewsWithIds.put(2131297751 , 1);
    sViewsWithIds.put(2131296427 , 2);
    sViewsWithIds.put(R.id.tv_title , 3);
    sViewsWithIds.put(2131298154 , 4);
    sViewsWithIds.put(2131298209 , 5);
    sViewsWithIds.put(2131298166 , 6);
    sViewsWithIds.put(2131296599 , 7);
    sViewsWithIds.put(2131298072 , 8);
    sViewsWithIds.put(2131298193 , 9);
    sViewsWithIds.put(2131298174 , 10);
    sViewsWithIds.put(2131298169 , 11);
    sViewsWithIds.put(2131296531 , 12);
  }

  // layout variables
  public long mDirtyFlags = -1L;

  public DetailListBinding(DataBindingComponent bindingComponent , View view)
  {
    // 13 covers slots 0 to 12. It must grow with any slot added to sViewsWithIds.
    this(bindingComponent , view , mapBindings(bindingComponent , view , 13 , null , sViewsWithIds));
  }

  private DetailListBinding(DataBindingComponent bindingComponent , View view , Object[] bindings)
  {
    super(bindingComponent , view , 0 , (AppCompatImageView) bindings[2] , (AppCompatTextView) bindings[12] , (AppCompatTextView) bindings[7] , (RelativeLayout) bindings[1] , (TextView) bindings[8] , (TextView) bindings[4] , (TextView) bindings[6] , (AppCompatTextView) bindings[11] , (AppCompatTextView) bindings[10] , (AppCompatTextView) bindings[9] , (TextView) bindings[5] , (AppCompatTextView) bindings[3]);

    // The root must be a RelativeLayout, or this cast throws before the binding is registered on
    // the view.
    final RelativeLayout layout = (RelativeLayout) bindings[0];
    layout.setTag(null);
    // Lets the library find this binding from the view later.
    view.setTag(androidx.databinding.library.R.id.dataBinding , this);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigns rather than ORs. Only hasPendingBindings reads the value, and it only tests
      // whether any bit is set.
      mDirtyFlags = 0x1L;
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
      // The value is -1 at field initialisation, 1 after invalidateAll and 0 after
      // executeBindings, so this is true from construction until a pass has run.
      if (mDirtyFlags != 0L)
      {
        return true;
      }
    }
    return false;
  }
}
