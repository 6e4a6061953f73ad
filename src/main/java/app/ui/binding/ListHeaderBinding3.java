/*
 * Abstract holder for a title, a subtitle and a RecyclerView list. A subclass passes the views by
 * position; the constructor forwards the binding component, root and flag count to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHeaderBinding3 extends ViewDataBinding {

    public final TextView titleText;

    public final TextView subtitleText;

    public final RecyclerView listView;

    /**
     * Arguments are positional, so a subclass must pass them in this order, including the image
     * view that sits between subtitle and list.
     */
    public ListHeaderBinding3(Object bindingComponent, View root, int dirtyFlags, TextView titleText, TextView subtitleText, AppCompatImageView leftIcon, RecyclerView listView) {
        super(bindingComponent, root, dirtyFlags);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.listView = listView;
    }
}
