/*
 * Holds a title text view and a RecyclerView from a bound layout, with ViewDataBinding keeping the
 * binding component, root and observable field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TitledRecyclerBinding extends ViewDataBinding {
  public final TextView titleView;

  public final RecyclerView recyclerView;

  public TitledRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.recyclerView = recyclerView;
  }
}
