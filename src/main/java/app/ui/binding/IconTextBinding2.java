/*
 * Abstract binding base that exposes an icon ImageView and a label TextView as public final
 * fields. A subclass constructor sets them once, after the ViewDataBinding base is initialised.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding2 extends ViewDataBinding

{

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelText;

  public IconTextBinding2(Object bindingComponent , View root , int idField , ImageView iconView, TextView labelText)
  {
    super(bindingComponent, root, idField);
    this.iconView = iconView;
    this.labelText = labelText;
  }
}
