/*
 * Abstract binding for a page holding a list, keeping final references to its action button,
 * RecyclerView and subtitle text for callers that fill the list and react to the button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPageBinding extends ViewDataBinding {
    public final ImageButton actionButton;
    public final RecyclerView itemList;
    public final TextView subtitleText;


    /**
     * Only the action button, list and subtitle are stored; the root and local field count go to
     * the ViewDataBinding constructor first.
     */
    public RecyclerPageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout frameLayout, ImageButton actionButton, LinearLayout linearLayout
            , RecyclerView itemList, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.itemList = itemList;
        this.subtitleText = subtitleText;
    }
}
