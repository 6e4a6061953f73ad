/*
 * Holds the icon, name, value, unit, description and action views of a row layout, plus a
 * PageCallback item that a subclass receives through setItem. Nine views are passed in, but
 * extraImage and extraLayout are accepted without being stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ui.hilt.PageCallback;

public abstract class DetailBinding2 extends ViewDataBinding {
  public final TextView actionView;

  public final AppCompatImageView iconView;

  public final LinearLayout rootLayout;

  /**
   * Public and mutable, unlike the view fields; it is null until assigned.
   */
  public PageCallback mItem;

  public final AppCompatTextView descView;

  public final AppCompatTextView nameView;

  public final AppCompatTextView unitView;

  public final AppCompatTextView valueView;

  /**
   * Views arrive in layout order and only seven of them are kept, so the positions of the four
   * AppCompatTextView arguments decide which one becomes name, value, unit or description.
   */
  public DetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, AppCompatImageView extraImage,
      AppCompatImageView iconView, RelativeLayout extraLayout,
      AppCompatTextView nameView, AppCompatTextView valueView,
      AppCompatTextView unitView, AppCompatTextView descView,
      TextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.nameView = nameView;
    this.valueView = valueView;
    this.unitView = unitView;
    this.descView = descView;
    this.actionView = actionView;
  }

  /**
   * Abstract, so the subclass decides which views read from the item and when they refresh.
   */
  public abstract void setItem(PageCallback item);
}
