/*
 * Declares the abstract binding for the home screen layout: final references to the bottom bar
 * buttons, pager, animation view, divider and other views, passed in by a concrete subclass, plus
 * a navigation callback field. setCallback is left abstract, so the subclass decides how a new
 * callback is stored and when the views are rebound. getCallback only reads the field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.zaltevio.recognize.ui.fragment.home.MainFragment;

public abstract class HomeMainBinding extends ViewDataBinding {
    public final AppCompatImageButton btnCloseNewCut;
    public final ImageButton menuButton;
    public final LinearLayout btnFile;
    public final LinearLayout btnHome;
    public final LinearLayout btnMine;
    public final LinearLayout btnTools;
    public final LottieAnimationView lottieView;
    public final AppCompatImageView avatarImage;
    public final ImageView iconImage;
    public final View divider;
    public final LinearLayout llRp;
    public final LinearLayoutCompat bottomBar;
    public final ViewPager mainPager;
    public final ConstraintLayout viewNewCut;
    /**
     * Starts null and this class never assigns it, so getCallback returns whatever a subclass or
     * caller has stored.
     */
    public MainFragment.HomeNavigationListener mCallback;

    public MainFragment.HomeNavigationListener getCallback() {
        return mCallback;
    }


    /**
     * Each view argument that has a field of the same name is stored in it after the
     * ViewDataBinding constructor has taken the root and the count of local observable fields.
     */
    public HomeMainBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageButton btnCloseNewCut, ImageButton menuButton, LinearLayout btnFile
            , LinearLayout btnHome, LinearLayout btnMine, LinearLayout btnTools
            , CardView lottieFrame, LottieAnimationView lottieView, AppCompatImageView avatarImage
            , ImageView iconImage, View divider, LinearLayout llRp
            , LinearLayoutCompat bottomBar, ViewPager mainPager, ConstraintLayout viewNewCut) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCloseNewCut = btnCloseNewCut;
        this.menuButton = menuButton;
        this.btnFile = btnFile;
        this.btnHome = btnHome;
        this.btnMine = btnMine;
        this.btnTools = btnTools;
        this.lottieView = lottieView;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.divider = divider;
        this.llRp = llRp;
        this.bottomBar = bottomBar;
        this.mainPager = mainPager;
        this.viewNewCut = viewNewCut;
    }

    /**
     * Abstract, so each concrete binding chooses how a new listener reaches mCallback and the
     * views.
     */
    public abstract void setCallback(MainFragment.HomeNavigationListener Callback);
}
