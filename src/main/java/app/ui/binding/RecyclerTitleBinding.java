/*
 * Exposes a list and its title as final fields, set once from the constructor arguments in that
 * order: the RecyclerView first, then the TextView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTitleBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final TextView titleView;

    public RecyclerTitleBinding(Object obj, View view, int i, RecyclerView recyclerView2, TextView textView) {
        super(obj, view, i);
        this.recyclerView = recyclerView2;
        this.titleView = textView;
    }
}
