/*
 * Abstract binding for a panel with a RecyclerView list, three image views, six text views and two
 * plain views, all held in public final fields. The constructor stores its arguments by position
 * into those fields and passes the int to ViewDataBinding as the observable field count.
 * Subclasses must supply the views in the declared order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPanelBinding3 extends ViewDataBinding {
    public final AppCompatImageView firstIcon;

    public final AppCompatImageView secondIcon;

    /**
     * Holds the ConstraintLayout argument, which the constructor parameter calls rootView.
     */
    public final ConstraintLayout clickArea;

    public final RecyclerView recyclerList;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView captionText;

    public final TextView descriptionText;

    public final TextView footerText;

    public final AppCompatImageView thirdIcon;

    public final TextView badgeText;

    public final View divider;

    public final View overlay;

    public RecyclerPanelBinding3(Object obj, View view, int localFieldCount, AppCompatImageView appCompatImageView,
                                    AppCompatImageView appCompatImageView2, ConstraintLayout rootView,
                                    LinearLayout containerLayout, RecyclerView recyclerView, TextView titleTextView,
                                    TextView subtitleTextView, TextView captionTextView, TextView descriptionTextView,
                                    TextView footerTextView, AppCompatImageView appCompatImageView3,
                                    TextView badgeTextView, View dividerView, View overlayView) {
        super(obj,view,localFieldCount);
        this.firstIcon=appCompatImageView;
        this.secondIcon=appCompatImageView2;
        this.clickArea=rootView;
        this.recyclerList=recyclerView;
        this.titleText=titleTextView;
        this.subtitleText=subtitleTextView;
        this.captionText=captionTextView;
        this.descriptionText=descriptionTextView;
        this.footerText=footerTextView;
        // thirdIcon is the third AppCompatImageView argument, which comes after the five text
        // views rather than with the first two icons.
        this.thirdIcon=appCompatImageView3;
        this.badgeText=badgeTextView;
        this.divider=dividerView;
        this.overlay=overlayView;
    }
}
