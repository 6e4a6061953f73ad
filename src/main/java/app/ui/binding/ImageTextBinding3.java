/*
 * Exposes a corner image, a right-side image and a title text view of one layout as final fields.
 * All three are set from the constructor arguments in the order they are declared.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding3 extends ViewDataBinding {
  public final AppCompatImageView imgCorners;

  public final AppCompatImageView rightImage;

  public final TextView titleView;

  public ImageTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgCorners, AppCompatImageView rightImage,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCorners = imgCorners;
    this.rightImage = rightImage;
    this.titleView = titleView;
  }
}
