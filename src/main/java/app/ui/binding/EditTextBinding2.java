/*
 * Abstract binding base that holds five views, an EditText and four TextViews, as public final
 * fields. A concrete binding fills them once through the constructor, while the ViewDataBinding
 * base takes the component, root and idField.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextBinding2 extends ViewDataBinding

{

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView leftView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView rightView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Parameters come in title, subtitle, edit, left, right order, which differs from the field
   * order. Subclasses must pass their views in this order.
   */
  public EditTextBinding2(Object bindingComponent , View root , int idField , TextView titleView, TextView subtitleView, EditText editText, TextView leftView, TextView rightView)
  {
    super(bindingComponent, root, idField);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.editText = editText;
    this.leftView = leftView;
    this.rightView = rightView;
  }
}
