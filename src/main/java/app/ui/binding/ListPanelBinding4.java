/*
 * Holds references to a list panel's container, back and close buttons, list and title, and
 * declares setViewModel for a concrete subclass to bind a ResultCallback.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.hilt.ResultCallback;

public abstract class ListPanelBinding4 extends ViewDataBinding {

    public final LinearLayout container;

    public final AppCompatImageView backButton;

    public final AppCompatImageView closeButton;

    public final RecyclerView recyclerView;

    public final TextView titleView;

    /**
     * Public and not set by the constructor, so it is null until setViewModel or other code
     * assigns it.
     */
    public ResultCallback viewModel;

    /**
     * The RelativeLayout argument is taken but not stored.
     */
    public ListPanelBinding4(Object bindingComponent, View view, int i, LinearLayout container, RelativeLayout relativeLayout, AppCompatImageView backButton, AppCompatImageView closeButton, RecyclerView recyclerView, TextView titleView) {
        super(bindingComponent, view, i);
        this.container = container;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(ResultCallback viewModel);
}
