/*
 * Declares the views of a paged screen and a StepNavigator view model variable that subclasses
 * apply through setViewModel. The views include a ChildViewPager, root, tab, content, footer,
 * navigation and bottom layouts, title and side texts, and an arrow icon.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.ChildViewPager;

import app.ui.hilt.StepNavigator;

public abstract class PagerLayoutBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public final LinearLayout navLayout;

    public final LinearLayout tabLayout;

    public final LinearLayout contentLayout;

    public final LinearLayout footerLayout;

    public final TextView leftText;

    public final TextView rightText;

    public final TextView titleText;

    public final AppCompatImageView arrowIcon;

    /**
     * Stored from the pager argument, so the field and parameter names differ.
     */
    public final ChildViewPager vpCropMore;
    /**
     * Stored from the bottomLayout argument.
     */
    public final LinearLayout llBottomMenu;

    /**
     * Several LinearLayout and TextView arguments share a type, so their positions must match the
     * declared order exactly. A swap compiles and binds the wrong view.
     */
    public PagerLayoutBinding(Object component,
                              View root,
                              int layoutId,
                              LinearLayout rootLayout,
                              TextView titleText,
                              LinearLayout tabLayout,
                              LinearLayout contentLayout,
                              LinearLayout footerLayout,
                              AppCompatImageView arrowIcon,
                              LinearLayout navLayout,
                              LinearLayout headerLayout,
                              TextView leftText,
                              TextView rightText,
                              LinearLayout bottomLayout,
                              ChildViewPager pager) {
        super(component, root, layoutId);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.tabLayout = tabLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.arrowIcon = arrowIcon;
        this.navLayout = navLayout;
        this.leftText = leftText;
        this.rightText = rightText;
        this.vpCropMore = pager;
        this.llBottomMenu = bottomLayout;
    }

    /**
     * Subclasses decide how the navigator is stored and when the views rebind.
     */
    public abstract void setViewModel(StepNavigator viewModel);

    /**
     * Public backing field for the navigator, read directly since no getter is declared.
     */
    public StepNavigator viewModel;
}
