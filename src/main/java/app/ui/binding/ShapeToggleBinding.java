/*
 * Abstract binding that stores thirteen views of a screen with button layouts, two frames, four
 * icons, a toggle and two text views, plus a public click listener field. Of the fifteen views
 * passed in, mainLayout and shapeView are not stored; the rest go into fields in parameter order.
 * setClickListener is abstract, so applying the listener is left to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.CustomToggleButton;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class ShapeToggleBinding extends ViewDataBinding {
    public final LinearLayout btnBack;
    public final LinearLayout btnCopy;
    public final LinearLayout btnSave;
    public final LinearLayout bottomLayout;
    public final FrameLayout flLeft;
    public final FrameLayout flRight;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final AppCompatImageView thirdIcon;
    public final AppCompatImageView fourthIcon;
    public final CustomToggleButton toggleButton;
    public final AppCompatTextView actionText;
    public final TextView captionText;
    /**
     * Not assigned anywhere in this class.
     */
    public View.OnClickListener clickListener;

    public ShapeToggleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout btnBack, LinearLayout btnCopy, LinearLayout btnSave, LinearLayout bottomLayout, ConstraintLayout mainLayout, FrameLayout flLeft, FrameLayout flRight, AppCompatImageView icon1View, AppCompatImageView icon2View, AppCompatImageView icon3View, AppCompatImageView icon4View, RoundRectView shapeView, CustomToggleButton toggleButton, AppCompatTextView actionText, TextView captionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The four LinearLayouts keep their parameter names. All share one type, so swapped
        // arguments still compile and bind the wrong view.
        this.btnBack = btnBack;
        this.btnCopy = btnCopy;
        this.btnSave = btnSave;
        this.bottomLayout = bottomLayout;
        this.flLeft = flLeft;
        this.flRight = flRight;
        // icon1View to icon4View fill firstIcon to fourthIcon one for one. As with the layouts,
        // the shared type means argument order is the only guard.
        this.firstIcon = icon1View;
        this.secondIcon = icon2View;
        this.thirdIcon = icon3View;
        this.fourthIcon = icon4View;
        this.toggleButton = toggleButton;
        this.actionText = actionText;
        this.captionText = captionText;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
