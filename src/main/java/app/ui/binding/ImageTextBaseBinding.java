/*
 * Holds a check image view and a text view from a bound layout, with ViewDataBinding keeping the
 * binding component, root and observable field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {
  public final ImageView ivCheck;

  public final TextView textView;

  public ImageTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheck, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.textView = textView;
  }
}
