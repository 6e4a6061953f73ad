/*
 * Holds typed references to six views of a card layout for a data-binding subclass; the
 * constructor forwards the binding component, root and local field count to ViewDataBinding and
 * stores the views it receives as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class CardListBinding2 extends ViewDataBinding {

    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Arguments are positional, so a subclass must pass views in exactly this order; e.g.
     * titleText is third and subtitleText tenth, and only the views assigned below are kept as
     * fields.
     */
    public CardListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                          RelativeLayout headerLayout, RelativeLayout footerLayout,
                          TextView titleText,
                          AppCompatImageView imageView2,
                          AppCompatImageView imageView3,
                          AppCompatImageView imageView4,
                          TextView textView2,
                          TextView textView3,
                          TextView subtitleText,
                          TextView textView5,
                          TextView textView6,
                          TextView textView7,
                          TextView textView8,
                          RelativeLayout contentLayout,
                          TextView footerText,
                          TextView textView10
    ) {
        // _localFieldCount goes to the base binding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
    }
}
