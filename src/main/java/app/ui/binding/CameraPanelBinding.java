/*
 * Holds final references to the views of one panel layout: several LinearLayouts, image buttons,
 * text views, a plain ImageView, a RelativeLayout, a custom toggle button and a ViewPager2. It
 * also carries a click listener that a concrete subclass stores and applies through the abstract
 * setClickListener. The constructor takes the views in layout order and assigns every one except
 * contentLayout to a field. Fields are declared in a different order from the one they are
 * assigned in, so match them by name, not by position, when editing the argument list.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zaltevio.recognize.ui.view.CustomToggleButton;

public abstract class CameraPanelBinding extends ViewDataBinding {
  public final TextView countView;

  public final LinearLayout llImage;

  public final LinearLayout mainLayout;

  public final AppCompatImageView albumButton;

  public final AppCompatImageView cameraButton;

  public final LinearLayout centerLayout;

  public final LinearLayout leftLayout;

  public final TextView labelView;

  public final TextView btnSaveEdit;

  public final LinearLayout bottomLayout;

  public final LinearLayout navLayout;

  public final RelativeLayout overlayLayout;

  public final ViewPager2 pager;

  public final LinearLayout rightLayout;

  public final AppCompatImageView backIcon;

  public final ImageView ivFree;

  public final AppCompatImageView homeIcon;

  public final CustomToggleButton toggleButton;

  public final LinearLayout llContent;

  /**
   * Public and mutable, unlike the view fields; it is null until something assigns it.
   */
  public View.OnClickListener mClickListener;

  /**
   * Which view lands in which field is decided by parameter position, so a caller that swaps two
   * views of the same type still compiles but binds them to the wrong fields; contentLayout is
   * received but not stored.
   */
  public CameraPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout navLayout, LinearLayout mainLayout,
      TextView btnSaveEdit, LinearLayout leftLayout,
      LinearLayout centerLayout, LinearLayout rightLayout,
      ConstraintLayout contentLayout, LinearLayout bottomLayout,
      AppCompatImageView homeIcon, AppCompatImageView backIcon,
      ImageView ivFree, AppCompatImageView cameraButton,
      AppCompatImageView albumButton, LinearLayout llContent,
      LinearLayout llImage, RelativeLayout overlayLayout,
      CustomToggleButton toggleButton, TextView labelView,
      TextView countView, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navLayout = navLayout;
    this.mainLayout = mainLayout;
    this.btnSaveEdit = btnSaveEdit;
    this.leftLayout = leftLayout;
    this.centerLayout = centerLayout;
    this.rightLayout = rightLayout;
    this.bottomLayout = bottomLayout;
    this.homeIcon = homeIcon;
    this.backIcon = backIcon;
    this.ivFree = ivFree;
    this.cameraButton = cameraButton;
    this.albumButton = albumButton;
    this.llContent = llContent;
    this.llImage = llImage;
    this.overlayLayout = overlayLayout;
    this.toggleButton = toggleButton;
    this.labelView = labelView;
    this.countView = countView;
    this.pager = pager;
  }

  /**
   * Abstract, so the concrete binding decides which views receive the listener and when it is
   * applied.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);
}
