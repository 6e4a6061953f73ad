/*
 * Holds the single text view of a bound layout, passing the binding component, root and observable
 * field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding {
  public final TextView textView;

  public SingleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
