/*
 * Holds typed references to a list layout's title and subtitle TextViews and its RecyclerView, set
 * once through the constructor by a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding6 extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final RecyclerView listView;

    /**
     * Both TextViews share a type, so passing them in swapped order would still compile.
     */
    public RecyclerListBinding6(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView subtitleText, RecyclerView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.listView = listView;
    }
}
