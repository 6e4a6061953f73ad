/*
 * Holds typed references to the views of a card layout: three labels, four image views, an action
 * container and a plain overlay view, each kept in a public final field after ViewDataBinding
 * receives the binding component, root and observable field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class CardBinding3 extends ViewDataBinding {
  public final View viewAlpha;

  public final ConstraintLayout actionView;

  public final TextView labelOne;

  public final TextView labelThree;

  public final TextView labelTwo;

  public final AppCompatImageView btnCheck;

  public final AppCompatImageView btnMenu;

  public final AppCompatImageView iconThree;

  public final AppCompatImageView tvNew;

  /**
   * Order is positional and several parameters share a type (three TextViews, four
   * AppCompatImageViews), so a caller that reorders them binds the wrong views with no compile
   * error.
   */
  public CardBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnCheck, AppCompatImageView btnMenu, ConstraintLayout actionView,
      AppCompatImageView iconThree, LinearLayout content, RoundRectView roundRectView,
      TextView labelOne, TextView labelTwo, AppCompatImageView tvNew, TextView labelThree,
      View viewAlpha, FrameLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheck = btnCheck;
    this.actionView = actionView;
    this.btnMenu = btnMenu;
    this.iconThree = iconThree;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.tvNew = tvNew;
    this.labelThree = labelThree;
    this.viewAlpha = viewAlpha;
  }
}
