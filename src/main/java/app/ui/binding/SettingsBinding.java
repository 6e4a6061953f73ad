/*
 * Abstract binding for a settings layout that holds eighteen views as public final fields: a
 * title, a close button, six panels, two linear layouts, three switches and five more text views.
 * The constructor forwards its first three arguments to ViewDataBinding and assigns each view
 * exactly once, leaving all rebind logic to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding
    extends
        ViewDataBinding {
  // views
  public final TextView titleView;
  public final ImageButton btnClose;
  public final RelativeLayout rightPanel;
  public final RelativeLayout leftPanel;
  public final RelativeLayout centerPanel;
  public final RelativeLayout topPanel;
  public final RelativeLayout bottomPanel;
  public final RelativeLayout footerPanel;
  public final LinearLayout llAutoCrop;
  public final LinearLayout llAutoTake;
  public final SwitchCompat shadowSwitch;
  public final SwitchCompat borderSwitch;
  public final SwitchCompat enableSwitch;
  public final TextView valueView;
  public final TextView tvDelay;
  public final TextView tvDirect;
  public final TextView summaryView;
  public final TextView labelView;

  /**
   * Parameters follow field order; because many share a type, with six TextViews and six
   * RelativeLayouts, passing two of them in the wrong order still compiles but binds the wrong
   * views.
   */
  public SettingsBinding(
      Object FilpBinding, View field,
      int valueLastGUI, TextView titleView, ImageButton btnClose,
      RelativeLayout rightPanel, RelativeLayout leftPanel,
      RelativeLayout centerPanel, RelativeLayout topPanel,
      RelativeLayout bottomPanel, RelativeLayout footerPanel,
      LinearLayout llAutoCrop, LinearLayout llAutoTake,
      SwitchCompat shadowSwitch, SwitchCompat borderSwitch,
      SwitchCompat enableSwitch, TextView valueView,
      TextView tvDelay, TextView tvDirect,
      TextView summaryView, TextView labelView) {
    super(FilpBinding, field, valueLastGUI);
    this.titleView = titleView;
    this.btnClose = btnClose;
    this.rightPanel = rightPanel;
    this.leftPanel = leftPanel;
    this.centerPanel = centerPanel;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.footerPanel = footerPanel;
    this.llAutoCrop = llAutoCrop;
    this.llAutoTake = llAutoTake;
    // The three switches are stored as given; nothing here sets their checked state.
    this.shadowSwitch = shadowSwitch;
    this.borderSwitch = borderSwitch;
    this.enableSwitch = enableSwitch;
    this.valueView = valueView;
    this.tvDelay = tvDelay;
    this.tvDirect = tvDirect;
    this.summaryView = summaryView;
    this.labelView = labelView;
  }
}
