/*
 * Abstract data-binding base keeping a title TextView and a RecyclerView as final fields; the
 * third TextView argument is accepted but not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TitleListBinding extends ViewDataBinding {
    public final TextView titleView;
    public final RecyclerView listView;

    public TitleListBinding(Object binding, View root,
            int localFieldCount,TextView titleView, RecyclerView listView,
            TextView titleView1) {

        super(binding, root, localFieldCount);
        this.titleView = titleView;
        this.listView = listView;

    }
}
