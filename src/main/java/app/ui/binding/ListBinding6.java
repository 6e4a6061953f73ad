package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding6 extends ViewDataBinding {
    public final TextView titleView;
    public final RecyclerView listView;

    /**
     * Both views are stored as passed; a subclass passing null leaves that final field null.
     */
    public ListBinding6(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView, RecyclerView listView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.listView = listView;
    }
}
