/*
 * Abstract base binding that exposes one TextView, titleView, to subclasses and passes its first
 * three constructor arguments unchanged to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** 基类 */
public abstract class TitleBaseBinding
    extends
        ViewDataBinding {
  // views
  public final TextView titleView;

  public TitleBaseBinding(
      Object FilpBinding, View field, int valueLastGUI,
      TextView titleView) {
    super(FilpBinding, field, valueLastGUI);
    this.titleView = titleView;
  }
}
