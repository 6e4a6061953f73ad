/*
 * Abstract binding base that holds two linear layouts as final fields and an edit-actions data
 * variable. Each concrete binding must implement setData for that variable.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.dialog.EditActions;

public abstract class LinearLayoutBaseBinding extends ViewDataBinding {

  public LinearLayoutBaseBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout firstLayout, android.widget.LinearLayout secondLayout) {
    super(bindingComponent, root, localFieldCount);
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }
  public final android.widget.LinearLayout firstLayout;
  public final android.widget.LinearLayout secondLayout;

  /**
   * Unlike the view fields this is not final, and it starts as null.
   */
  public EditActions data;

  public abstract void setData(EditActions data);
}
