package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds view references for a card item and a public listener slot for subclasses.
 */
public abstract class CardActionBinding extends ViewDataBinding {

    public final android.widget.ImageView image;
    public final android.widget.TextView title;
    public final androidx.cardview.widget.CardView card;
    public android.view.View.OnClickListener mClickListener;
    public final android.widget.TextView subtitle;

    public CardActionBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
        , android.widget.TextView title
        , androidx.cardview.widget.CardView card
        , android.widget.ImageView thirdImage
        , android.widget.TextView thirdTitle
        , android.widget.TextView subtitle
        , android.widget.TextView thirdSubtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
        this.card = card;
        this.subtitle = subtitle;
    }
    /**
     * Abstract; each concrete binding decides which views receive the listener.
     */
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
}
