/*
 * Exposes a title text view and a RecyclerView from a list layout as final fields. They are stored
 * after ViewDataBinding is set up with the given component, root and local field count; there are
 * no variables to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHeaderBinding2 extends ViewDataBinding {
    public final TextView titleView;

    public final RecyclerView listView;

    public ListHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView, RecyclerView listView, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.listView = listView;
    }
}
