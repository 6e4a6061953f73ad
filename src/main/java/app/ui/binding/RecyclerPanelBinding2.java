/*
 * Abstract binding for a collapsible-style panel with an icon, a header row, an arrow, a
 * RecyclerView and an empty-state text. One click listener field is shared across the panel, and
 * setClickListener is left abstract.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPanelBinding2 extends ViewDataBinding {
    public final AppCompatImageView iconImage;
    public final LinearLayout headerLayout;
    public final AppCompatImageView arrowImage;
    public final RecyclerView itemList;
    public final TextView emptyText;
    /**
     * Starts null and is never assigned in this class.
     */
    public View.OnClickListener clickListener;


    /**
     * Five of the view arguments are stored in same-named fields after the base constructor
     * receives the root and local field count.
     */
    public RecyclerPanelBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView iconImage, LinearLayout headerLayout
            , AppCompatImageView arrowImage, RecyclerView itemList
            , RelativeLayout relativeLayout, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.headerLayout = headerLayout;
        this.arrowImage = arrowImage;
        this.itemList = itemList;
        this.emptyText = emptyText;
    }

    /**
     * Abstract, so the concrete binding chooses which views receive the listener and when they are
     * rebound.
     */
    public abstract void setClickListener(View.OnClickListener ClickListener);
}
