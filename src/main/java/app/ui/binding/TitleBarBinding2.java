/*
 * Holds a title text, a subtitle text and a SearchItemBinding field, plus a click listener and a
 * title string that subclasses receive through the abstract setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding2 extends ViewDataBinding {
  public final SearchItemBinding actionButton;

  public final AppCompatTextView subtitleView;

  public final AppCompatTextView titleView;

  public View.OnClickListener mClickListener;

  /**
   * Both mutable fields start as null until assigned.
   */
  public String mTitle;

  /**
   * titleView and subtitleView share a type, so only their positions keep them apart.
   */
  public TitleBarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, SearchItemBinding actionButton,
      AppCompatTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.subtitleView = subtitleView;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setTitle(String title);
}
