/*
 * Abstract binding base for a list panel that exposes a RecyclerView and two TextViews. The
 * constructor forwards the standard arguments to ViewDataBinding and keeps three of its four
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPanelBinding2 extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;

    /**
     * tvSubTitle and tvTitle share a type, so swapping them at a call site still compiles but
     * fills the wrong fields.
     */
    public ListPanelBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvSubTitle, TextView tvTitle
        , LinearLayout toolLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.recyclerView = recyclerView;
    }

}
