/*
 * Abstract binding for a layout with header and body sections, three icons, a list, a toggle and
 * five labels. The constructor receives fifteen views and stores fourteen of them in public final
 * fields. mItemHandler is a mutable slot for a ViewAnimationActions object, and setItemHandler is
 * left to a concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltevio.recognize.ui.view.CustomToggleButton;

import app.ui.hilt.ViewAnimationActions;

public abstract class ToggleListBinding extends ViewDataBinding {
    /**
     * Not final and not assigned in this class, so it stays null until other code sets it.
     */
    public ViewAnimationActions mItemHandler;

    public final LinearLayout layoutHeader;

    public final LinearLayout layoutBody;

    public final AppCompatImageView iconBack;

    public final AppCompatImageView iconMore;

    public final AppCompatImageView iconShare;

    public final LinearLayout layoutFooter;

    public final RecyclerView recyclerList;

    public final CustomToggleButton toggleSwitch;

    public final AppCompatTextView labelOne;

    public final AppCompatTextView labelTwo;

    public final AppCompatTextView labelThree;

    public final AppCompatTextView labelFour;

    public final TextView labelFive;

    public final LinearLayout layoutExtra;

    public ToggleListBinding(Object dataBinding, View root, int localFieldCount
        , LinearLayout layoutTop, LinearLayout layoutBody, RelativeLayout layoutHeader
        , AppCompatImageView iconBack, AppCompatImageView iconMore, AppCompatImageView iconShare
        , LinearLayout layoutBottom, RecyclerView recyclerList, CustomToggleButton toggleButton
        , AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree
        , AppCompatTextView labelFour, TextView labelFive, LinearLayout layoutFooter
         ) {
        super(dataBinding, root, localFieldCount);
        // Names shift between parameters and fields: layoutTop goes to layoutHeader, layoutBottom
        // goes to layoutFooter, and the layoutFooter parameter goes to layoutExtra. Match
        // arguments by position, not by name.
        this.layoutHeader = layoutTop;
        this.layoutBody = layoutBody;
        this.iconBack = iconBack;
        this.iconMore = iconMore;
        this.iconShare = iconShare;
        this.layoutFooter = layoutBottom;
        this.recyclerList = recyclerList;
        // The toggleButton parameter is stored as toggleSwitch.
        this.toggleSwitch = toggleButton;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.layoutExtra = layoutFooter;
    }

    public abstract void setItemHandler(ViewAnimationActions itemHandler);
}
