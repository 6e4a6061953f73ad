package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zaltevio.recognize.ui.view.CustomToggleButton;

/**
 * Pager screen binding. Subclasses pass 25 views by position, and the field order here differs
 * from the parameter order, so adding a view means updating the parameter list and every caller.
 */
public abstract class MainPagerBinding extends ViewDataBinding {
    /**
     * pageFrame1 to pageFrame3 take the ninth to eleventh view arguments, in order.
     */
    @NonNull
    public final FrameLayout pageFrame1, pageFrame2, pageFrame3;
    /**
     * iconA to iconD take the four image arguments in order, the twelfth to fifteenth.
     */
    @NonNull
    public final AppCompatImageView iconA, iconB, iconC, iconD;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView labelText1;
    @NonNull
    public final AppCompatTextView tabTitle;
    @NonNull
    public final TextView labelText2;
    @NonNull
    public final LinearLayout footerLayout, headerLayout;
    @NonNull
    public final LinearLayout tabLayout;
    @NonNull
    public final LinearLayout bottomLayout, leftLayout, rightLayout;
    @NonNull
    public final ViewPager2 pager, pager2;
    @NonNull
    public final CustomToggleButton toggleButton;

    /**
     * Starts null, and both this field and the setter allow null.
     */
    @Nullable
    public View.OnClickListener mOnClick;

    public MainPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               LinearLayout headerLayout, TextView titleText,
                               LinearLayout tabLayout,
                               LinearLayout bottomLayout, LinearLayout leftLayout,
                               TextView hintText, LinearLayout rightLayout,
                               ConstraintLayout contentLayout, FrameLayout pageFrame1,
                               FrameLayout pageFrame2, FrameLayout pageFrame3,
                               AppCompatImageView iconA, AppCompatImageView iconB,
                               AppCompatImageView iconC, AppCompatImageView iconD,
                               LinearLayout footerLayout, CardView cardView,
                               CustomToggleButton toggleButton,
                               AppCompatTextView tabTitle,
                               TextView labelText1, TextView hintText3,
                               TextView labelText2, ViewPager2 pager,
                               ViewPager2 pwePager2, FrameLayout frame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.tabLayout = tabLayout;
        this.bottomLayout = bottomLayout;
        this.leftLayout = leftLayout;
        this.hintText = hintText;
        this.rightLayout = rightLayout;
        this.pageFrame1 = pageFrame1;
        this.pageFrame2 = pageFrame2;
        this.pageFrame3 = pageFrame3;
        this.iconA = iconA;
        this.iconB = iconB;
        this.iconC = iconC;
        this.iconD = iconD;
        this.footerLayout = footerLayout;
        this.toggleButton = toggleButton;
        this.tabTitle = tabTitle;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.pager = pager;
        // pager2 is filled from the pwePager2 argument, the second of the two ViewPager2
        // arguments.
        this.pager2 = pwePager2;
    }

    public abstract void setOnClick(@Nullable View.OnClickListener OnClick);
}
