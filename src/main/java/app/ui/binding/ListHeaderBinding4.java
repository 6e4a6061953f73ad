/*
 * Abstract binding base that stores four views of a list header layout as final fields, set once
 * in the constructor: a container, an icon, a list and a title. It adds no binding logic; a
 * concrete subclass finds the views and calls this constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHeaderBinding4 extends ViewDataBinding {
    public final LinearLayout containerLayout;
    public final ImageView iconView;
    public final RecyclerView recyclerView;
    public final TextView titleText;

    public ListHeaderBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout containerLayout
        , ImageView iconView
        , RecyclerView recyclerView
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
