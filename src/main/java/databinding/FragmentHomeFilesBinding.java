/*
 * Abstract base for the home files tab binding. It holds the eighteen view references that the
 * implementation finds by id, plus the click-listener variable. The subclass supplies the setter,
 * so that setting a listener can mark the binding dirty and schedule a rebind. The fragment
 * reaches every view and the listener through these fields.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_home_files (the files tab of the home screen): the menu bar, the upgrade strip, the tag and
 * file lists and the new-folder button. Its one variable is the click listener of the buttons.
 */
public abstract class FragmentHomeFilesBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor. The fields follow alphabetical
     * name order, not the layout's id slot order.
     */
    public final View bgUpgradeVip;
    public final ImageView createNewFolder;
    public final ImageView ivManage;
    public final ImageView ivMenu;
    public final ImageView ivSearch;
    public final ImageView ivShowWay;
    public final ImageView ivSort;
    public final ImageView ivVip;
    public final LinearLayout llMenu;
    public final LinearLayout llUpgradeVip;
    public final RecyclerView rvFiles;
    public final RecyclerView rvTags;
    public final TextView tvAllOffice;
    public final TextView tvPrice;
    public final TextView tvPriceBigger;
    public final TextView tvTime;
    public final TextView tvUpgrade;
    public final TextView tvYouhuiquanName;

    /** The listener last given to setClickListener. */
    public View.OnClickListener mClickListener;

    /**
     * Views are matched by position, so a subclass must pass them exactly in this order. Swapping
     * two arguments of the same type still compiles but wires the wrong view to the field.
     */
    public FragmentHomeFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View bgUpgradeVip, ImageView createNewFolder, ImageView ivManage, ImageView ivMenu, ImageView ivSearch,
            ImageView ivShowWay, ImageView ivSort, ImageView ivVip, LinearLayout llMenu, LinearLayout llUpgradeVip,
            RecyclerView rvFiles, RecyclerView rvTags, TextView tvAllOffice, TextView tvPrice, TextView tvPriceBigger,
            TextView tvTime, TextView tvUpgrade, TextView tvYouhuiquanName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgUpgradeVip = bgUpgradeVip;
        this.createNewFolder = createNewFolder;
        this.ivManage = ivManage;
        this.ivMenu = ivMenu;
        this.ivSearch = ivSearch;
        this.ivShowWay = ivShowWay;
        this.ivSort = ivSort;
        this.ivVip = ivVip;
        this.llMenu = llMenu;
        this.llUpgradeVip = llUpgradeVip;
        this.rvFiles = rvFiles;
        this.rvTags = rvTags;
        this.tvAllOffice = tvAllOffice;
        this.tvPrice = tvPrice;
        this.tvPriceBigger = tvPriceBigger;
        this.tvTime = tvTime;
        this.tvUpgrade = tvUpgrade;
        this.tvYouhuiquanName = tvYouhuiquanName;
    }

    /**
     * Implementations store the listener in mClickListener and request a rebind. The buttons
     * receive it only when the bindings are next executed, not during this call.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

    /**
     * Returns the stored field. It is null until a listener is set, and null again if null was
     * given.
     */
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
