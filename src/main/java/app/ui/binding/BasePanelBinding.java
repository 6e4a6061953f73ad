/*
 * Holds the view references of a panel layout for subclasses that bind it, and a click listener
 * that subclasses set through setClickListener. The constructor stores each view it is given under
 * its own field. Five of those views are also published a second time under other field names, so
 * two fields can point at the same view object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.CustomToggleButton;

public abstract class BasePanelBinding extends ViewDataBinding {

    public final View backgroundView;
    public final LinearLayout topPanel;
    public final FrameLayout footerFrame;
    public final LinearLayout bottomPanel;
    public final LinearLayout buttonPanel;
    public final LinearLayout footerPanel;
    public final FrameLayout leftFrame;
    public final FrameLayout centerFrame;
    public final FrameLayout rightFrame;
    public final AppCompatImageView iconLeft;
    public final AppCompatImageView iconCenter;
    public final AppCompatImageView iconRight;
    public final ImageView iconImage;
    public final AppCompatImageView iconMore;
    public final CardView cardContainer;
    public final CustomToggleButton toggleButton;
    public final TextView titleText;
    public final View dividerView;
    // The watermark result screen (WaterResultFragment) reads these views by its own ids: the watermark container
    // (R.id.container), the two tab frames and its location and style buttons.
    public final FrameLayout container;
    public final FrameLayout flLeft;
    public final FrameLayout flRight;
    public final LinearLayout btnLocation;
    public final LinearLayout btnWater;

    /**
     * Subclasses store the listener here in setClickListener; nothing in this class attaches it to
     * a view.
     */
    public View.OnClickListener mClickListener;

    public BasePanelBinding(
            Object bindingComponent,
            View root,
            int total,
            View backgroundView,
            LinearLayout topPanel,
            LinearLayout bottomPanel,
            LinearLayout buttonPanel,
            LinearLayout footerPanel,
            ConstraintLayout contentContainer,
            FrameLayout leftFrame,
            FrameLayout centerFrame,
            FrameLayout rightFrame,
            AppCompatImageView iconLeft,
            AppCompatImageView iconCenter,
            AppCompatImageView iconRight,
            ImageView iconImage,
            AppCompatImageView iconMore,
            CardView cardContainer,
            CustomToggleButton toggleButton,
            TextView titleText,
            View dividerView,
            FrameLayout footerFrame
    ) {
        // total goes straight to ViewDataBinding as the number of observed local fields the
        // subclass tracks.
        super(bindingComponent, root, total);
        this.backgroundView = backgroundView;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.buttonPanel = buttonPanel;
        this.footerPanel = footerPanel;
        this.leftFrame = leftFrame;
        this.centerFrame = centerFrame;
        this.rightFrame = rightFrame;
        this.iconLeft = iconLeft;
        this.iconCenter = iconCenter;
        this.iconRight = iconRight;
        this.iconImage = iconImage;
        this.iconMore = iconMore;
        this.cardContainer = cardContainer;
        this.toggleButton = toggleButton;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.footerFrame = footerFrame;
        // container, flLeft and flRight are the same objects as leftFrame, centerFrame and
        // rightFrame, and btnLocation and btnWater are the same as topPanel and footerPanel, so a
        // change made through either name affects one view.
        this.container = leftFrame;
        this.flLeft = centerFrame;
        this.flRight = rightFrame;
        this.btnLocation = topPanel;
        this.btnWater = footerPanel;
    }

    /**
     * Abstract: each concrete binding decides which of these views receive the listener and when
     * it is applied.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
