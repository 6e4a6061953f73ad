/*
 * Exposes a title text view and a RecyclerView from a list layout. The constructor also receives
 * an icon image and a footer text view, but it stores only the first and third arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding4 extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView titleView;

  public ListBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView iconView,
      RecyclerView recyclerView, TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.recyclerView = recyclerView;
  }
}
