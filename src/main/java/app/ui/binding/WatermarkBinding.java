/*
 * Abstract binding for a watermark settings layout that holds two seek bars, six image views and a
 * value text as public final fields, plus a public handler of type
 * WaterMarkSettingDialog.ActionListener. Subclasses implement setHandler and the rebind logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.dialog.WaterMarkSettingDialog;

public abstract class WatermarkBinding
    extends
        ViewDataBinding {
  // views
  public final AppCompatSeekBar alphaSeekBar;
  public final AppCompatImageView iconFive;
  public final AppCompatImageView iconFour;
  public final AppCompatImageView iconOne;
  public final AppCompatImageView iconThree;
  public final AppCompatImageView iconTwo;
  public final AppCompatImageView previewImage;
  public final AppCompatSeekBar sizeSeekBar;
  public final AppCompatTextView valueText;

  // variables
  public WaterMarkSettingDialog.ActionListener handler;

  public WatermarkBinding(
      Object DataBindingComponent, View field, int valueLastGUI,
      AppCompatSeekBar alpha,
      AppCompatImageView image,
      AppCompatImageView iconFive,
      AppCompatImageView iconFour,
      AppCompatImageView iconOne,
      AppCompatImageView iconThree,
      AppCompatImageView iconTwo,
      RelativeLayout buttons,
      AppCompatSeekBar size,
      AppCompatTextView valueText) {
    super(DataBindingComponent, field, valueLastGUI);
    // Parameter names differ from the fields: alpha becomes alphaSeekBar, image becomes
    // previewImage and size becomes sizeSeekBar, while the five icons keep their names.
    this.alphaSeekBar = alpha;
    this.previewImage = image;
    this.iconFive = iconFive;
    this.iconFour = iconFour;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.sizeSeekBar = size;
    this.valueText = valueText;
  }

  /**
   * Declared here so callers that hold only this base type can pass the dialog's listener without
   * knowing the subclass.
   */
  public abstract void setHandler(WaterMarkSettingDialog.ActionListener handler);
}
