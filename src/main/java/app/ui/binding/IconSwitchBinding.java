/*
 * Abstract binding base that exposes an icon, a text view and a SwitchCompat as public final
 * fields. A subclass sets them once through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class IconSwitchBinding extends ViewDataBinding

{

  @NonNull
  public final ImageView iconView;
  // The brand image, as BrandItemAdapter reads it.
  public final ImageView ivBrand;

  @NonNull
  public final TextView textView;

  @NonNull
  public final SwitchCompat switchView;

  /**
   * The switch argument comes before the text argument, unlike the order of the field
   * declarations.
   */
  public IconSwitchBinding(Object bindingComponent , View root , int idField , ImageView iconView, SwitchCompat switchView, TextView textView, TextView textView2)
  {
    super(bindingComponent, root, idField);

    this.iconView = iconView;
    // ivBrand is the same ImageView object as iconView, so a change made through either name shows
    // on that one view.
    this.ivBrand = iconView;
    this.switchView = switchView;
    this.textView = textView;
  }
}
