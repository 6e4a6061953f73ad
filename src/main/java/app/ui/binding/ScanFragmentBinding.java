/*
 * Holds an icon, an action button, a WidthTabLayout and a ViewPager as final fields, plus a
 * mutable click handler with setClickHandler as the abstract hook for it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zaltevio.recognize.ui.view.WidthTabLayout;

public abstract class ScanFragmentBinding extends ViewDataBinding {

    /**
     * Not final and not assigned by the constructor, so it starts null.
     */
    public View.OnClickListener clickHandler;
    public final AppCompatImageView iconView;
    public final ImageButton actionButton;
    public final WidthTabLayout tabLayout;
    public final ViewPager viewPager;

    public ScanFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView iconView, ImageButton actionButton, LinearLayout contentLayout,
            WidthTabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Left to subclasses and annotated to accept null.
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener ClickHandler);

}
