/*
 * Abstract view holder over an inflated layout: its constructor takes the layout's views by
 * position and publishes nine of them as final fields, so screens reach widgets through a field
 * instead of searching the view tree. Subclasses pass the views in, and this class only stores
 * them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonsBinding extends ViewDataBinding {

    // The names the AR measure screens read; the layout's ids sort in this order (btn_back .. view_step).
    public final LinearLayout btnBack;
    public final AppCompatImageButton btnCamera;
    public final LinearLayout btnClear;
    public final ImageButton btnHelp;
    public final TextView tvGuideTip;
    public final TextView tvResult;
    public final TextView tvTips;
    public final TextView valueView;
    public final LinearLayout viewStep;

    public ButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout line
        , androidx.appcompat.widget.AppCompatImageButton btnBack
        , android.widget.LinearLayout llFooter
        , android.widget.ImageButton btnMenu
        , android.widget.FrameLayout userBack
        , android.widget.ImageView vip
        , androidx.constraintlayout.widget.ConstraintLayout llClickUnlogin
        , android.widget.TextView tvTitle
        , android.widget.TextView nickname
        , android.widget.TextView lastName
        , android.widget.TextView tvRole
        , android.widget.LinearLayout top
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field takes the view from the parameter at its position, not the parameter that
        // shares its name. The LinearLayout passed as line becomes btnBack, the image button
        // passed as btnBack becomes btnCamera, and lastName feeds valueView while tvRole feeds
        // tvTips.
        this.btnBack = line;
        this.btnCamera = btnBack;
        this.btnClear = llFooter;
        this.btnHelp = btnMenu;
        this.tvGuideTip = tvTitle;
        this.tvResult = nickname;
        this.tvTips = tvRole;
        this.valueView = lastName;
        this.viewStep = top;
    }

}
