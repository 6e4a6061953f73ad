/*
 * Base binding for a pager screen with a toolbar and a bottom action bar. Its constructor forwards
 * the binding component, root and local field count to ViewDataBinding and stores typed references
 * to the buttons, icons, titles, two ViewPager2 instances and a toggle. The click listener sits in
 * mOnClick and is read through getOnClick, while setOnClick is left to a subclass.
 */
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

public abstract class MainPagerBinding extends ViewDataBinding {
    /**
     * flLeft to flRight take the ninth to eleventh view arguments, in order.
     */
    @NonNull
    public final FrameLayout flLeft, flNext, flRight;
    /**
     * Assigned from the twelfth to fifteenth view arguments, in the order listed.
     */
    @NonNull
    public final AppCompatImageView iconA, iconB, ivEditTitle, iconD;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView btnSaveRecord;
    @NonNull
    public final TextView labelText1;
    @NonNull
    public final AppCompatTextView tabTitle;
    @NonNull
    public final TextView txtTitleOfficePreview;
    @NonNull
    public final LinearLayout llBottom, btnErase;
    @NonNull
    public final LinearLayout btnOcr;
    @NonNull
    public final LinearLayout btnPdfEdit, btnSave, rightLayout;
    /**
     * pager takes the argument named pager, and pager2 takes the one after it, named pwePager2.
     */
    @NonNull
    public final ViewPager2 pager, pager2;
    @NonNull
    public final CustomToggleButton toggleButton;

    /**
     * Starts null; nothing in this class assigns it.
     */
    @Nullable
    public View.OnClickListener mOnClick;

    /**
     * Twenty-five views are matched by position and twenty-one of them are assigned to fields
     * below; a caller must keep this order, e.g. toggleButton is the eighteenth.
     */
    public MainPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               LinearLayout btnErase, TextView titleText,
                               LinearLayout btnOcr,
                               LinearLayout btnPdfEdit, LinearLayout btnSave,
                               TextView btnSaveRecord, LinearLayout rightLayout,
                               ConstraintLayout contentLayout, FrameLayout flLeft,
                               FrameLayout flNext, FrameLayout flRight,
                               AppCompatImageView iconA, AppCompatImageView iconB,
                               AppCompatImageView ivEditTitle, AppCompatImageView iconD,
                               LinearLayout llBottom, CardView cardView,
                               CustomToggleButton toggleButton,
                               AppCompatTextView tabTitle,
                               TextView labelText1, TextView hintText3,
                               TextView txtTitleOfficePreview, ViewPager2 pager,
                               ViewPager2 pwePager2, FrameLayout frame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnErase = btnErase;
        this.titleText = titleText;
        this.btnOcr = btnOcr;
        this.btnPdfEdit = btnPdfEdit;
        this.btnSave = btnSave;
        this.btnSaveRecord = btnSaveRecord;
        this.rightLayout = rightLayout;
        this.flLeft = flLeft;
        this.flNext = flNext;
        this.flRight = flRight;
        this.iconA = iconA;
        this.iconB = iconB;
        this.ivEditTitle = ivEditTitle;
        this.iconD = iconD;
        this.llBottom = llBottom;
        this.toggleButton = toggleButton;
        this.tabTitle = tabTitle;
        this.labelText1 = labelText1;
        this.txtTitleOfficePreview = txtTitleOfficePreview;
        this.pager = pager;
        this.pager2 = pwePager2;
    }

    /**
     * The concrete binding supplies this; null is allowed.
     */
    public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }
}
