/*
 * Declares the views of a home screen together with a CashierActions view model variable. The
 * views include a banner, a RecyclerView, header and panel layouts, icons, an image button and
 * many text views. This class only keeps references to the views passed to its constructor.
 * Subclasses implement setViewModel and decide how the viewModel field reaches the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavio.wenldbanner.CylavioBanner;

import app.cashier.CashierActions;

public abstract class HomeFragmentBinding extends ViewDataBinding {

    public final CylavioBanner banner;

    public final LinearLayout containerLayout;

    public final LinearLayout leftPanel;

    public final LinearLayout centerPanel;

    public final LinearLayout rightPanel;

    public final RelativeLayout headerLayout;

    /**
     * The list view for items; no adapter is attached in this class.
     */
    public final RecyclerView itemList;

    public final AppCompatTextView actionText;

    public final AppCompatTextView titleText;

    public final AppCompatImageView searchIcon;

    public final AppCompatImageView shareIcon;

    public final AppCompatImageView closeIcon;

    public final AppCompatImageButton imageButton;

    public final TextView labelText;

    public final TextView subLabelText;

    public final AppCompatTextView priceText;

    public final AppCompatTextView countText;

    public final AppCompatTextView timeText;

    public final AppCompatTextView statusText;

    /**
     * Each argument is stored in the field with the same name, and the parameter order does not
     * follow the field order. Many arguments share a type, such as the LinearLayout panels and the
     * AppCompatTextViews, so swapping two of them compiles and binds the wrong view. Callers must
     * match the positions exactly.
     */
    public HomeFragmentBinding(Object component,
                               View root,
                               int layoutId,
                               CylavioBanner banner,
                               LinearLayout containerLayout,
                               AppCompatTextView titleText,
                               AppCompatImageView shareIcon,
                               AppCompatImageView closeIcon,
                               AppCompatImageView searchIcon,
                               AppCompatImageButton imageButton,
                               LinearLayout leftPanel,
                               LinearLayout centerPanel,
                               LinearLayout rightPanel,
                               RelativeLayout headerLayout,
                               RecyclerView itemList,
                               TextView labelText,
                               AppCompatTextView priceText,
                               TextView subLabelText,
                               AppCompatTextView countText,
                               AppCompatTextView timeText,
                               AppCompatTextView statusText,
                               AppCompatTextView actionText,
                               AppCompatTextView extraText,
                               LinearLayout extraLayout) {
        super(component, root, layoutId);
        this.banner = banner;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.shareIcon = shareIcon;
        this.closeIcon = closeIcon;
        this.searchIcon = searchIcon;
        this.imageButton = imageButton;
        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
        this.headerLayout = headerLayout;
        this.itemList = itemList;
        this.labelText = labelText;
        this.priceText = priceText;
        this.subLabelText = subLabelText;
        this.countText = countText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.actionText = actionText;
    }

    /**
     * Abstract, so each concrete binding decides how a new view model is stored and when a rebind
     * is requested.
     */
    public abstract void setViewModel(CashierActions viewModel);

    /**
     * Public backing field for the view model, readable directly since no getter is declared.
     */
    public CashierActions viewModel;
}
