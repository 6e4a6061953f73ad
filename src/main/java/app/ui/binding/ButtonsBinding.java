package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a header with back and menu buttons and four text views.
 */
public abstract class ButtonsBinding extends ViewDataBinding {

    public final AppCompatImageButton backButton;
    public final LinearLayout bottomLayout;
    public final LinearLayout footerLayout;
    public final TextView hintView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView valueView;
    public final ImageButton menuButton;
    public final LinearLayout rootLayout;

    /**
     * Twelve views arrive in a fixed order. Field names differ from parameter names, for example
     * line becomes rootLayout and top becomes bottomLayout, so follow the assignments below.
     */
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
        this.rootLayout = line;
        this.backButton = btnBack;
        this.footerLayout = llFooter;
        this.menuButton = btnMenu;
        this.titleView = tvTitle;
        this.subtitleView = nickname;
        this.valueView = lastName;
        this.hintView = tvRole;
        this.bottomLayout = top;
    }

}
