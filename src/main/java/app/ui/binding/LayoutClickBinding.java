/*
 * Abstract data binding that holds final references to the views of one inflated layout, each
 * passed in by a subclass constructor and stored unchanged, together with a mutable click
 * listener. The listener is written through the abstract setClickListener, which setV forwards to,
 * and read back through getV from the mClickListener field. How the listener reaches the views is
 * left to the subclass. Subclasses must pass every view in the constructor's exact parameter
 * order, because many parameters share a type and a swapped pair would compile but bind the wrong
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.ChildViewPager;

public abstract class LayoutClickBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so no view can be replaced
   * after construction; a null argument is stored as null without any check.
   */
  public final AppCompatImageView btnBack;

  public final AppCompatImageButton btnCancel;

  public final ConstraintLayout btnCrop;

  public final ConstraintLayout btnDelete;

  public final ConstraintLayout btnFilter;

  public final AppCompatImageView btnHelp;

  public final ConstraintLayout btnRemake;

  public final ConstraintLayout btnRotateLeft;

  public final ConstraintLayout btnRotateRight;

  public final ConstraintLayout btnSubmit;

  public final CheckBox cbApplyAll;

  public final AppCompatImageButton btnSure;

  public final FrameLayout clCropContent;

  public final HorizontalScrollView itemsScrollView;

  public final AppCompatImageView ivEraseDemoFuide;

  public final AppCompatImageView ivFreeOneTime;

  public final ImageView ivModeTip;

  public final AppCompatImageView cropView;

  public final ImageView imageRight;

  public final AppCompatImageView ocrView;

  public final AppCompatImageView detailView;

  public final AppCompatImageView nextView;

  public final ConstraintLayout llAddImage;

  public final LinearLayout llBottomMenu;

  public final LinearLayout llFilterTitle;

  public final LinearLayout llLang;

  public final RelativeLayout llTop;

  public final AppCompatTextView tvLang;

  public final TextView tvModeTip;

  public final TextView tvPageIndex;

  public final TextView tvSubmit;

  public final LinearLayout itemsLayout;

  public final ConstraintLayout clRoot;

  public final View viewAddImageCover;

  public final ChildViewPager vpCropMore;

  /**
   * Public, not final, and never assigned in this class; getV returns whatever was last stored
   * here, so it matches what setV received only if the subclass's setClickListener writes this
   * field.
   */
  public View.OnClickListener mClickListener;

  public LayoutClickBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView btnBack,
      AppCompatImageButton btnCancel,
      ConstraintLayout btnCrop,
      ConstraintLayout btnDelete,
      ConstraintLayout btnFilter,
      AppCompatImageView btnHelp,
      ConstraintLayout btnRemake,
      ConstraintLayout btnRotateLeft,
      ConstraintLayout btnRotateRight,
      ConstraintLayout btnSubmit,
      CheckBox cbApplyAll,
      AppCompatImageButton btnSure,
      FrameLayout clCropContent,
      HorizontalScrollView itemsScrollView,
      AppCompatImageView ivEraseDemoFuide,
      AppCompatImageView ivFreeOneTime,
      ImageView ivModeTip,
      AppCompatImageView cropView,
      ImageView imageRight,
      AppCompatImageView ocrView,
      AppCompatImageView detailView,
      AppCompatImageView nextView,
      ConstraintLayout llAddImage,
      LinearLayout llBottomMenu,
      LinearLayout llFilterTitle,
      LinearLayout llLang,
      RelativeLayout llTop,
      AppCompatTextView tvLang,
      TextView tvModeTip,
      TextView tvPageIndex,
      TextView tvSubmit,
      LinearLayout itemsLayout,
      ConstraintLayout clRoot,
      View viewAddImageCover,
      ChildViewPager vpCropMore) {
    // ViewDataBinding receives only the binding component, the root and the count of observed
    // local fields; the view arguments are kept by this class alone.
    super(bindingComponent, root, localFieldCount);
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnCrop = btnCrop;
    this.btnDelete = btnDelete;
    this.btnFilter = btnFilter;
    this.btnHelp = btnHelp;
    this.btnRemake = btnRemake;
    this.btnRotateLeft = btnRotateLeft;
    this.btnRotateRight = btnRotateRight;
    this.btnSubmit = btnSubmit;
    this.cbApplyAll = cbApplyAll;
    this.btnSure = btnSure;
    this.clCropContent = clCropContent;
    this.itemsScrollView = itemsScrollView;
    this.ivEraseDemoFuide = ivEraseDemoFuide;
    this.ivFreeOneTime = ivFreeOneTime;
    this.ivModeTip = ivModeTip;
    this.cropView = cropView;
    this.imageRight = imageRight;
    this.ocrView = ocrView;
    this.detailView = detailView;
    this.nextView = nextView;
    this.llAddImage = llAddImage;
    this.llBottomMenu = llBottomMenu;
    this.llFilterTitle = llFilterTitle;
    this.llLang = llLang;
    this.llTop = llTop;
    this.tvLang = tvLang;
    this.tvModeTip = tvModeTip;
    this.tvPageIndex = tvPageIndex;
    this.tvSubmit = tvSubmit;
    this.itemsLayout = itemsLayout;
    this.clRoot = clRoot;
    this.viewAddImageCover = viewAddImageCover;
    this.vpCropMore = vpCropMore;
  }

  /**
   * Subclasses decide how a new listener is stored and applied to the views; setV relies on this
   * method as its only path for a listener change.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);

  /** The click listener under the name the crop screen sets it by. */
  public View.OnClickListener getV() {
    return mClickListener;
  }

  /**
   * Delegates to setClickListener instead of writing mClickListener directly, so any rebinding
   * work the subclass does on a listener change also runs when the listener is set under this
   * name.
   */
  public void setV(View.OnClickListener v) {
    setClickListener(v);
  }
}
