/*
 * Holds an icon image view and a text view from a bound layout, forwarding the binding component,
 * root and observable field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding3 extends ViewDataBinding {
  public final AppCompatImageView iconView;

  public final TextView textView;

  public IconTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.textView = textView;
  }
}
