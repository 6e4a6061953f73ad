package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the crop page: a header with back and menu buttons, card and crop layouts, a
 * list and a bottom toolbar.
 */
public abstract class CropPageBinding3 extends ViewDataBinding {
    /**
     * Mutable, unlike the view fields, and changed only through setClickListener.
     */
    public View.OnClickListener clickListener;
    public final LinearLayout rootLayout;
    public final View topDivider;
    public final AppCompatImageButton backButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View bottomDivider;
    public final AppCompatImageButton menuButton;
    public final View itemDivider1;
    public final View itemDivider2;
    public final View itemDivider3;
    public final View itemDivider4;
    public final ConstraintLayout cardLayout;
    public final ConstraintLayout cropLayout;
    public final AppCompatImageView cornerIcon;
    public final AppCompatImageView previewIcon;
    public final RecyclerView recyclerView;
    public final RelativeLayout toolbar;
    public final TextView actionText;
    public final TextView hintText;

    /**
     * Takes 28 view arguments, many sharing a type: six plain Views, six ConstraintLayouts and
     * seven image views. The order must match the subclass call exactly, because a swap still
     * compiles.
     */
    public CropPageBinding3(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, View topDivider, AppCompatImageButton backButton, TextView titleText, TextView subtitleText, View bottomDivider, AppCompatImageButton menuButton, View itemDivider1, View itemDivider2, View itemDivider3, View itemDivider4, ConstraintLayout cardLayout, ConstraintLayout extraLayout1, ConstraintLayout extraLayout2, ConstraintLayout extraLayout3, ConstraintLayout cropLayout, ConstraintLayout extraLayout4, AppCompatImageView extraIcon1, AppCompatImageView extraIcon2, AppCompatImageView cornerIcon, AppCompatImageView extraIcon3, AppCompatImageView extraIcon4, AppCompatImageView extraIcon5, AppCompatImageView previewIcon, RecyclerView recyclerView, RelativeLayout toolbar, TextView actionText, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.topDivider = topDivider;
        this.backButton = backButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bottomDivider = bottomDivider;
        this.menuButton = menuButton;
        this.itemDivider1 = itemDivider1;
        this.itemDivider2 = itemDivider2;
        this.itemDivider3 = itemDivider3;
        this.itemDivider4 = itemDivider4;
        this.cardLayout = cardLayout;
        this.cropLayout = cropLayout;
        this.cornerIcon = cornerIcon;
        this.previewIcon = previewIcon;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.actionText = actionText;
        this.hintText = hintText;
    }

    /**
     * Subclasses choose which of the views above receive this listener.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
