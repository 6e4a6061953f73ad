/*
 * Exposes the close icon, title, card container and VIP button of an action card as fields, plus a
 * click listener slot that concrete subclasses fill through setClickListener. The constructor
 * hands the root and binding component to ViewDataBinding, then stores the views it receives.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CardActionBinding extends ViewDataBinding {

    public final android.widget.ImageView closeImageView;
    public final android.widget.TextView title;
    public final androidx.cardview.widget.CardView demoCardView;
    /**
     * Not final, and null until a subclass's setClickListener stores a listener in it.
     */
    public android.view.View.OnClickListener mClickListener;
    public final android.widget.TextView openVipButton;

    public CardActionBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView closeImageView
        , android.widget.TextView title
        , androidx.cardview.widget.CardView demoCardView
        , android.widget.ImageView thirdImage
        , android.widget.TextView thirdTitle
        , android.widget.TextView openVipButton
        , android.widget.TextView thirdSubtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImageView = closeImageView;
        this.title = title;
        this.demoCardView = demoCardView;
        this.openVipButton = openVipButton;
    }
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
}
