/*
 * Abstract binding that keeps the TextView btnSure and the RecyclerView listView handed in by a
 * subclass. It declares no variables or listener of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding6 extends ViewDataBinding {
    public final TextView btnSure;
    public final RecyclerView listView;

    public ListBinding6(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnSure, RecyclerView listView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSure = btnSure;
        this.listView = listView;
    }
}
