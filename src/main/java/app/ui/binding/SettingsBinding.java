package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Holds final references to the settings screen's views. The constructor receives them already
 * looked up.
 */
public abstract class SettingsBinding
    extends
        ViewDataBinding {
  // views
  public final TextView titleView;
  public final ImageButton backButton;
  public final RelativeLayout firstRow;
  public final RelativeLayout secondRow;
  public final RelativeLayout thirdRow;
  public final RelativeLayout fourthRow;
  public final RelativeLayout fifthRow;
  public final RelativeLayout sixthRow;
  public final LinearLayout firstGroup;
  public final LinearLayout secondGroup;
  public final SwitchCompat firstSwitch;
  public final SwitchCompat secondSwitch;
  public final SwitchCompat thirdSwitch;
  public final TextView firstText;
  public final TextView secondText;
  public final TextView thirdText;
  public final TextView fourthText;
  public final TextView fifthText;

  /**
   * valueLastGUI becomes ViewDataBinding's third argument, the count of observed local fields.
   * Each view is assigned once here and cannot be replaced afterwards, because the fields are
   * final. Nothing checks for null.
   */
  public SettingsBinding(
      Object FilpBinding, View field,
      int valueLastGUI, TextView titleView, ImageButton backButton,
      RelativeLayout firstRow, RelativeLayout secondRow,
      RelativeLayout thirdRow, RelativeLayout fourthRow,
      RelativeLayout fifthRow, RelativeLayout sixthRow,
      LinearLayout firstGroup, LinearLayout secondGroup,
      SwitchCompat firstSwitch, SwitchCompat secondSwitch,
      SwitchCompat thirdSwitch, TextView firstText,
      TextView secondText, TextView thirdText,
      TextView fourthText, TextView fifthText) {
    super(FilpBinding, field, valueLastGUI);
    this.titleView = titleView;
    this.backButton = backButton;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.fifthRow = fifthRow;
    this.sixthRow = sixthRow;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }
}
