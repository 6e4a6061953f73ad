/*
 * Abstract binding that exposes a header layout's logo image, a top LinearLayout, a bottom
 * RelativeLayout and five AppCompatTextView labels as public final fields. The constructor assigns
 * fields by argument position, so subclasses must pass views in the declared order. The int goes
 * to ViewDataBinding as the observable field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderPanelBinding extends ViewDataBinding {
    public final AppCompatImageView logoImage;

    public final LinearLayout topContainer;

    public final RelativeLayout bottomContainer;

    public final AppCompatTextView labelOne;

    public final AppCompatTextView labelTwo;

    public final AppCompatTextView labelThree;

    public final AppCompatTextView labelFour;

    public final AppCompatTextView labelFive;

    public HeaderPanelBinding(Object obj, View view, int localFieldCount, AppCompatImageView appCompatImageView,
                                 LinearLayout linearLayout, LinearLayout linearLayout2, RelativeLayout relativeLayout,
                                 AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2,
                                 AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4,
                                 AppCompatTextView appCompatTextView5) {
        super(obj,view,localFieldCount);
        this.logoImage=appCompatImageView;
        this.topContainer=linearLayout;
        // bottomContainer is the fourth view argument, the RelativeLayout, not the second
        // LinearLayout that comes just before it.
        this.bottomContainer=relativeLayout;
        this.labelOne=appCompatTextView;
        this.labelTwo=appCompatTextView2;
        this.labelThree=appCompatTextView3;
        this.labelFour=appCompatTextView4;
        this.labelFive=appCompatTextView5;
    }
}
