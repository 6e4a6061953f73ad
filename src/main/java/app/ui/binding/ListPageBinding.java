/*
 * Abstract binding base for a list screen that stores back and action buttons, title, empty and
 * footer texts and a RecyclerView as final fields. It also holds a mutable mClickListener and
 * declares setClickListener, leaving to a subclass how the listener reaches the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPageBinding extends ViewDataBinding {
    public final AppCompatImageButton btnBack;
    public final TextView emptyView;
    public final TextView footerView;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final AppCompatImageButton btnCreateFolder;
    public android.view.View.OnClickListener mClickListener;

    public ListPageBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageButton backButton, TextView titleView, AppCompatImageButton actionButton, TextView emptyView, RecyclerView recyclerView, TextView footerView) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = backButton;
        this.titleView = titleView;
        // The actionButton argument is stored as btnCreateFolder.
        this.btnCreateFolder = actionButton;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.footerView = footerView;
    }

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
}
