/*
 * Holds a ClearEditTextView input, three text labels and a divider view from a bound layout,
 * forwarding the binding component, root and observable field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zaltevio.frame.views.ClearEditTextView;

public abstract class SearchInputBinding2 extends ViewDataBinding {
  public final ClearEditTextView inputField;

  public final TextView labelOne;

  public final TextView labelThree;

  public final TextView labelTwo;

  public final View divider;

  /**
   * The three TextView parameters share a type, so passing them in another order compiles but
   * swaps the labels.
   */
  public SearchInputBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditTextView inputField, TextView labelOne, TextView labelTwo, TextView labelThree,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.divider = divider;
  }
}
