/*
 * Abstract view holder for a switch row that keeps an image, a switch and two texts as final
 * fields, with the image reachable under two names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public abstract class SwitchItemBinding2 extends androidx.databinding.ViewDataBinding {

    public final ImageView imageView;
    // The edit icon, as BrandItemAdapter reads it.
    public final ImageView ivEdit;
    public final TextView subtitleView;
    public final SwitchCompat switchView;
    public final TextView titleView;

    public SwitchItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgSwitch
        , androidx.appcompat.widget.SwitchCompat sw
        , android.widget.TextView tvTitle
        , android.widget.TextView tvSubtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imgSwitch;
        // ivEdit and imageView hold the same ImageView, so a listener or drawable set through
        // either one affects that single view.
        this.ivEdit = imgSwitch;
        this.switchView = sw;
        this.titleView = tvTitle;
        this.subtitleView = tvSubtitle;
    }

}
