/*
 * Holds the views of a two-wheel picker layout, namely a back button, a title and two WheelViews,
 * forwarding the binding component, root and observable field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public abstract class WheelPickerBinding4 extends ViewDataBinding {
  public final AppCompatImageButton backButton;

  public final TextView titleView;

  public final WheelView firstWheel;

  public final WheelView secondWheel;

  /**
   * Both WheelView parameters share a type, so their order alone decides which wheel firstWheel
   * and secondWheel refer to.
   */
  public WheelPickerBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, TextView titleView, RelativeLayout toolbar,
      WheelView firstWheel, WheelView secondWheel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleView = titleView;
    this.firstWheel = firstWheel;
    this.secondWheel = secondWheel;
  }
}
