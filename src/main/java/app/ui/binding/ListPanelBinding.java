/*
 * Holds a list panel's title, left, center and right layouts, count text, RecyclerView,
 * empty-state text and divider, plus a click listener left to a subclass. Of the ten views passed
 * in, extraLayout is not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPanelBinding extends ViewDataBinding {
  public final TextView countView;

  public final View divider;

  public final TextView emptyView;

  public final LinearLayout leftLayout;

  public final LinearLayout centerLayout;

  public final LinearLayout rightLayout;

  public final RecyclerView recyclerView;

  public final TextView titleView;

  /**
   * Public and mutable; null until something assigns it.
   */
  public View.OnClickListener mClickListener;

  /**
   * The three LinearLayout arguments share a type, so their positions alone decide which becomes
   * left, center or right.
   */
  public ListPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, LinearLayout leftLayout,
      LinearLayout centerLayout, LinearLayout rightLayout,
      TextView countView, LinearLayout extraLayout,
      RecyclerView recyclerView, TextView emptyView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.leftLayout = leftLayout;
    this.centerLayout = centerLayout;
    this.rightLayout = rightLayout;
    this.countView = countView;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.divider = divider;
  }

  /**
   * Abstract, so the concrete binding chooses which of these views get the listener.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);
}
