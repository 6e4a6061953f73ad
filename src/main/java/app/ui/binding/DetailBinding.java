package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.ToolsCallbacks;

/**
 * Views are stored by position, and several field and parameter names don't match.
 */
public abstract class DetailBinding extends ViewDataBinding {
    public final ConstraintLayout llOrder;
    public final LinearLayout llNoVip;
    public final LinearLayout llVipForever;
    public final LinearLayout llCountDownToday;
    public final AppCompatImageView ivAvatar;
    public final AppCompatImageView ivVip;
    public final ImageButton btnCloseOrder;
    public final TextView btnBingMobile,name1,name2;
    public final TextView labelText,headerText,wait,take,phone,year,title,tvTime,tvYouhuiquanName;
    public final AppCompatTextView checkText,guan,tvVipTime;
    public final RecyclerView commentList;
    public final View divider;

    /**
     * Set only through the abstract setViewModel; this class never assigns it.
     */
    public ToolsCallbacks mViewModel;

    /**
     * The ConstraintLayout parameter contentLayout goes to middleLayout, while the contentLayout
     * field takes the image view name0. headerLayout takes topLayout, topLayout takes
     * footerLayout, and footerLayout takes footerLayout1. labelText takes recyclerView, a
     * TextView, and divider takes screenshot.
     */
    public DetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btn, ImageButton dialer, CardView border, TextView name,
                            AppCompatImageView name0, AppCompatImageView name1, LinearLayout topLayout, LinearLayout footerLayout,
                            ConstraintLayout contentLayout, LinearLayout footerLayout1, TextView recyclerView, RecyclerView listView, TextView middleLayout, TextView topLayout1, AppCompatTextView checkText, TextView name2, AppCompatTextView guan, TextView take, TextView phone, TextView year, TextView dialer1, TextView open, TextView home, AppCompatTextView text, TextView uninstall, View screenshot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBingMobile = btn;
        this.btnCloseOrder = dialer;
        this.name1 = name;
        this.ivAvatar = name0;
        this.llCountDownToday = topLayout;
        this.llOrder = contentLayout;
        this.llNoVip = footerLayout;
        this.llVipForever = footerLayout1;
        this.ivVip = name1;
        this.labelText = recyclerView;
        this.commentList = listView;
        this.headerText = topLayout1;
        this.checkText = checkText;
        this.wait = name2;
        this.guan = guan;
        this.take = take;
        this.phone = phone;
        this.year = year;
        this.title = dialer1;
        this.name2 = open;
        this.tvTime = home;
        this.tvVipTime = text;
        this.tvYouhuiquanName = uninstall;
        this.divider = screenshot;
    }

    public abstract void setViewModel(ToolsCallbacks ViewModel);

    public ToolsCallbacks getViewModel() {
        return mViewModel;
    }

}
