/*
 * Abstract binding that holds twelve views of a detail layout in public final fields and leaves
 * setting a click listener to subclasses. The constructor copies each view argument into its field
 * by position, so the two ImageView arguments become leftIcon and rightIcon in that order. The int
 * is the observable field count passed on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailPanelBinding extends ViewDataBinding {
    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final LinearLayout contentLayout;

    public final RelativeLayout headerLayout;

    public final RelativeLayout footerLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView detailText;

    public final TextView priceText;

    public final TextView statusText;

    public final TextView countText;

    public final TextView noteText;

    /**
     * Public and mutable, unlike the view fields; nothing in this class assigns it.
     */
    public View.OnClickListener clickListener;

    public DetailPanelBinding(Object obj, View view, int localFieldCount, ImageView imageView, ImageView imageView2, LinearLayout contentLayout, RelativeLayout headerLayout, RelativeLayout footerLayout, TextView titleText, TextView subtitleText, TextView detailText, TextView priceText, TextView statusText, TextView countText, TextView noteText){
        super(obj,view,localFieldCount);
        this.leftIcon=imageView;
        this.rightIcon=imageView2;
        this.contentLayout=contentLayout;
        this.headerLayout=headerLayout;
        this.footerLayout=footerLayout;
        this.titleText=titleText;
        this.subtitleText=subtitleText;
        this.detailText=detailText;
        this.priceText=priceText;
        this.statusText=statusText;
        this.countText=countText;
        this.noteText=noteText;
    }

    public abstract void setClickListener(View.OnClickListener onClickListener);

}
