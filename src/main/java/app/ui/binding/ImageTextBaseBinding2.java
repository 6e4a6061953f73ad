/*
 * Abstract binding base that keeps an icon and two text views as public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding2 extends ViewDataBinding {

  public final ImageView icon;
  public final TextView infoText;
  public final TextView titleText;

  /**
   * The views are matched by position: the first TextView becomes infoText and the second becomes
   * titleText.
   */
  public ImageTextBaseBinding2(Object obj, View view, int i, ImageView imageView,
      TextView textView, TextView textView2) {
    super(obj, view, i);

    this.icon = imageView;
    this.infoText = textView;
    this.titleText = textView2;
  }
}
