/*
 * Holds typed references to the views of a content bar layout: two image buttons, left and right
 * icons and containers, a countdown row, a divider and four labels. A subclass passes the views to
 * this constructor, and because the fields are final they stay fixed for the life of the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ContentLayoutBinding extends ViewDataBinding {
    public final View divider;
    public final ImageButton btnClose;
    public final ImageButton btnPay;
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    public final LinearLayout leftContainer;
    public final LinearLayout llCountDown;
    public final LinearLayout rightContainer;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;

    /**
     * Arguments are assigned by position, so a subclass must pass them in exactly this order; four
     * TextViews, three LinearLayouts and two Spaces share types, and a swapped pair would compile
     * without error.
     */
    public ContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, ImageButton btnClose, ImageButton btnPay, AppCompatImageView leftIcon, AppCompatImageView rightIcon, LinearLayout leftContainer, LinearLayout llCountDown, LinearLayout rightContainer, Space leftSpace, Space rightSpace, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.btnClose = btnClose;
        this.btnPay = btnPay;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.leftContainer = leftContainer;
        this.llCountDown = llCountDown;
        this.rightContainer = rightContainer;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }
}
