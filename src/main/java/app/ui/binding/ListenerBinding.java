/*
 * Abstract view holder for seven text views inside a LinearLayout, with a click-listener property.
 * Each concrete subclass must supply the setter, and the getter reads back mListener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ListenerBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout viewCopyMove;
    public final TextView hintView;
    public final TextView labelView;
    public final TextView noteView;
    public final TextView statusView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView valueView;
    /**
     * This field is public and nothing in this class assigns it, so it reads null until a subclass
     * or caller stores a listener.
     */
    public android.view.View.OnClickListener mListener;

    public ListenerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView title
        , android.widget.TextView subtitle
        , android.widget.TextView value
        , android.widget.TextView note
        , android.widget.TextView hint
        , android.widget.TextView label
        , android.widget.TextView status
        , android.widget.LinearLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewCopyMove = root;
        this.hintView = hint;
        this.labelView = label;
        this.noteView = note;
        this.statusView = status;
        this.subtitleView = subtitle;
        this.titleView = title;
        this.valueView = value;
    }

    /**
     * Concrete subclasses decide how the listener reaches the views; getClickListener sees it only
     * if they also write mListener.
     */
    public abstract void setClickListener(android.view.View.OnClickListener ClickHandler);

    public android.view.View.OnClickListener getClickListener() {
        return mListener;
    }

}
