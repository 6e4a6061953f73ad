/*
 * Abstract binding holder for a panel layout with a close button, a toolbar, icons, side and
 * bottom LinearLayouts and eleven text labels, plus a StepNavigator state variable. The
 * constructor forwards the component, root view and local field count to ViewDataBinding, then
 * copies its view arguments into final fields. Subclasses implement setState to accept the
 * navigator.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.StepNavigator;

public abstract class PanelBinding extends ViewDataBinding {
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    public final AppCompatImageButton closeButton;
    public final LinearLayoutCompat toolbar;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final LinearLayout bottomPanel;
    public final AppCompatTextView label1;
    public final AppCompatTextView label2;
    public final AppCompatTextView label3;
    public final AppCompatTextView label4;
    public final AppCompatTextView label5;
    public final AppCompatTextView label6;
    public final AppCompatTextView label7;
    public final AppCompatTextView label8;
    public final AppCompatTextView label9;
    public final AppCompatTextView label10;
    public final AppCompatTextView label11;

    /**
     * State variable of the layout; this class only declares it, so it starts null.
     */
    public StepNavigator mState;

    /**
     * Arguments arrive as button, toolbar, image views, LinearLayouts, then text views, which
     * differs from the order the fields are declared in.
     */
    public PanelBinding(
            Object obj,
            View view,
            int i,
            AppCompatImageButton appCompatImageButton,
            LinearLayoutCompat toolbar,
            AppCompatImageView appCompatImageView,
            AppCompatImageView appCompatImageView2,
            AppCompatImageView appCompatImageView3,
            LinearLayout linearLayout,
            LinearLayout linearLayout2,
            LinearLayout linearLayout3,
            LinearLayout linearLayout4,
            LinearLayout linearLayout5,
            AppCompatTextView appCompatTextView,
            AppCompatTextView appCompatTextView2,
            AppCompatTextView appCompatTextView3,
            AppCompatTextView appCompatTextView4,
            AppCompatTextView appCompatTextView5,
            AppCompatTextView appCompatTextView6,
            AppCompatTextView appCompatTextView7,
            AppCompatTextView appCompatTextView8,
            AppCompatTextView appCompatTextView9,
            AppCompatTextView appCompatTextView10,
            AppCompatTextView appCompatTextView11) {
        super(obj, view, i);
        // closeButton and toolbar are the first two view arguments.
        this.closeButton = appCompatImageButton;
        this.toolbar = toolbar;
        this.leftIcon = appCompatImageView;
        this.rightIcon = appCompatImageView2;
        // leftPanel and rightPanel are the first and second LinearLayout arguments.
        this.leftPanel = linearLayout;
        this.rightPanel = linearLayout2;
        this.bottomPanel = linearLayout5;
        // label1 to label11 take the text view arguments in order, so label N is the Nth
        // AppCompatTextView passed.
        this.label1 = appCompatTextView;
        this.label2 = appCompatTextView2;
        this.label3 = appCompatTextView3;
        this.label4 = appCompatTextView4;
        this.label5 = appCompatTextView5;
        this.label6 = appCompatTextView6;
        this.label7 = appCompatTextView7;
        this.label8 = appCompatTextView8;
        this.label9 = appCompatTextView9;
        this.label10 = appCompatTextView10;
        this.label11 = appCompatTextView11;
    }

    /**
     * Subclasses implement this to take the StepNavigator for the layout.
     */
    public abstract void setState(StepNavigator stepNavigator);
}
