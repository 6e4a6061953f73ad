/*
 * Holds a title, a subtitle, a count label and an item RecyclerView, with a click listener field
 * that subclasses set through setClickListener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListTitleBinding extends ViewDataBinding {
    public final TextView countView;
    public final RecyclerView itemList;
    public final TextView titleView;
    public final TextView subtitleView;

    public android.view.View.OnClickListener mClickListener;

    /**
     * The content argument fills countView, title fills titleView and subTitle fills subtitleView.
     */
    public ListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView title, TextView content, TextView subTitle, RecyclerView itemList, TextView activity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = title;
        this.countView = content;
        this.subtitleView = subTitle;
        this.itemList = itemList;
    }

    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);

}
