/*
 * Abstract view holder for a card row that keeps eight of the card's child views as final fields
 * and exposes three of them a second time under the names a list row reads. Those extra names
 * point at the same objects, so a listener or text set through one name shows up through the
 * other.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public abstract class CardItemBinding4 extends androidx.databinding.ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView arrowView;
    public final androidx.appcompat.widget.AppCompatImageView closeView;
    public final TextView footerView;
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final TextView labelView;
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    public final TextView titleView;
    public final androidx.appcompat.widget.AppCompatTextView valueView;
    // The ID-card row (RCIDListFragment) reads the more button, the mark star and the copy action by its own ids.
    public final androidx.appcompat.widget.AppCompatImageView ivMore;
    public final androidx.appcompat.widget.AppCompatImageView ivStar;
    public final TextView tvCopy;

    public CardItemBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView card
        , androidx.appcompat.widget.AppCompatImageView arrowView
        , androidx.appcompat.widget.AppCompatImageView closeView
        , androidx.appcompat.widget.AppCompatImageView iconView
        , android.widget.LinearLayout root
        , TextView titleView
        , androidx.appcompat.widget.AppCompatTextView subtitleView
        , androidx.appcompat.widget.AppCompatTextView valueView
        , TextView labelView
        , TextView footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowView = arrowView;
        this.closeView = closeView;
        this.footerView = footerView;
        this.iconView = iconView;
        this.labelView = labelView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.valueView = valueView;
        // These are aliases, not copies: ivMore is arrowView, ivStar is closeView and tvCopy is
        // titleView. Changing tvCopy's text changes what titleView shows, and hiding ivStar hides
        // closeView.
        this.ivMore = arrowView;
        this.ivStar = closeView;
        this.tvCopy = titleView;
    }

}
