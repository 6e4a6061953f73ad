/*
 * Abstract binding for a titled list that keeps a title view, a RecyclerView and a nested
 * SearchItemBinding. It declares two variables, a click listener and a label, whose setters
 * subclasses must implement. The RoundRectView passed to the constructor is not stored.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class RoundListBinding extends ViewDataBinding {
    public final AppCompatTextView titleView;
    public final RecyclerView listView;
    public final SearchItemBinding itemModel;
    public View.OnClickListener clickListener;
    /**
     * Not assigned in this class; it holds only what other code writes.
     */
    public String label;

    public RoundListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleView, RoundRectView labelView, RecyclerView listView, SearchItemBinding itemModel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.listView = listView;
        this.itemModel = itemModel;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setLabel(String label);
}
