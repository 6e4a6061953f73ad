/*
 * Abstract binding base that exposes four AppCompatTextViews as public final fields. A subclass
 * constructor sets them once, after ViewDataBinding stores the component, root and idField.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FourTextBinding2 extends ViewDataBinding

{

  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  /**
   * Views are taken first to fourth. The field declarations list fourthText first, so declaration
   * order is no guide to argument order.
   */
  public FourTextBinding2(Object bindingComponent , View root , int idField , AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText, AppCompatTextView fourthText)
  {
    super(bindingComponent, root, idField);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }
}
