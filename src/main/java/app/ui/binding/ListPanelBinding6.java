/*
 * Abstract binding base for a panel with two image buttons, a title, a list and a footer text, all
 * kept as final fields. It also has a mutable click-listener field. The abstract setClickListener
 * leaves storing and applying the listener to a concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPanelBinding6 extends ViewDataBinding {

    /**
     * Not final and not set in this constructor; it stays null until other code assigns it.
     */
    public View.OnClickListener mClickListener;
    public final AppCompatImageButton primaryButton;
    public final AppCompatImageButton secondaryButton;
    public final TextView titleText;
    public final RecyclerView recyclerView;
    public final TextView footerText;

    public ListPanelBinding6(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageButton primaryButton
        , AppCompatImageButton secondaryButton
        , TextView titleText
        , LinearLayout containerLayout
        , RecyclerView recyclerView
        , TextView footerText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.footerText = footerText;
    }
    /**
     * Each concrete layout binding decides which of its views receive the listener and when they
     * get it.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
