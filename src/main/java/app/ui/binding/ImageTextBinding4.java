/*
 * Abstract binding base that exposes a ConstraintLayout, an AppCompatImageView and a TextView as
 * public final fields, assigned once from a subclass constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding4 extends ViewDataBinding

{

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textView;

  /**
   * The int is handed on to ViewDataBinding's constructor. The views follow in layout, image, text
   * order, which differs from the field declarations.
   */
  public ImageTextBinding4(Object bindingComponent , View view , int lightOn , ConstraintLayout rootLayout, AppCompatImageView imageView, TextView textView)
  {
    super(bindingComponent, view, lightOn);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.textView = textView;
  }
}
