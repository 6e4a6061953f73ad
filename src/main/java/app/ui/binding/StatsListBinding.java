/*
 * Abstract base that holds three text views and a RecyclerView as final fields, set once by a
 * subclass through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class StatsListBinding extends ViewDataBinding {
@NonNull
public final TextView titleView;
@NonNull
public final TextView subtitleView;
@NonNull
public final TextView footerView;
@NonNull
public final RecyclerView recyclerView;

    /**
     * The three TextView parameters share a type, so they are matched to titleView, subtitleView
     * and footerView only by position.
     */
    public StatsListBinding(Object bindingComponent, View root, int localFieldCount
                              , TextView titleView
     , TextView subtitleView
     , TextView footerView
     , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        this.recyclerView = recyclerView;
    }
}
