/*
 * Abstract data binding base that exposes one BoxToChoseImageView to subclasses; FilpBinding,
 * field and valueLastGUI go unchanged to the ViewDataBinding constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.BoxToChoseImageView;

public abstract class BoxSelectBinding
    extends
        ViewDataBinding {
  // views
  public final BoxToChoseImageView boxView;

  public BoxSelectBinding(
      Object FilpBinding, View field, int valueLastGUI,
      BoxToChoseImageView boxView) {
    super(FilpBinding, field, valueLastGUI);
    this.boxView = boxView;
  }
}
