/*
 * Gives typed access to a layout with a rounded frame, close and flash image buttons, a mask view,
 * a result list, a hint text and top, bottom and root layouts. Every constructor argument is
 * stored. There is no listener or bound variable, so a subclass only has to locate the views and
 * pass them in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltevio.recognize.ui.view.MaskRectView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class RecognizeBinding extends ViewDataBinding {
  public final LinearLayout bottomLayout;

  public final AppCompatImageView closeButton;

  public final AppCompatImageView flashButton;

  public final TextView hintView;

  public final MaskRectView maskView;

  public final RelativeLayout rootLayout;

  public final RecyclerView resultList;

  public final RoundRectView frameView;

  public final RelativeLayout topLayout;

  /**
   * Parameter order, not field order, decides where each view lands: frameView comes first here
   * though it is declared later, and topLayout and rootLayout share a type, so their positions
   * must stay distinct.
   */
  public RecognizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundRectView frameView, AppCompatImageView closeButton,
      AppCompatImageView flashButton, MaskRectView maskView,
      RecyclerView resultList, RelativeLayout topLayout,
      TextView hintView, LinearLayout bottomLayout,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameView = frameView;
    this.closeButton = closeButton;
    this.flashButton = flashButton;
    this.maskView = maskView;
    this.resultList = resultList;
    this.topLayout = topLayout;
    this.hintView = hintView;
    this.bottomLayout = bottomLayout;
    this.rootLayout = rootLayout;
  }
}
