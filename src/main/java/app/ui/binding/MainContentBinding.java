/*
 * Exposes many views of a main page layout as final fields: a header row and back button, icons,
 * three row containers, a list and a set of text views. A click handler field is also kept, with
 * setClickHandler as its abstract setter. The constructor passes component, root and local field
 * count to ViewDataBinding, then assigns each field from a parameter.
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

import com.lihang.ShadowLayout;

public abstract class MainContentBinding extends ViewDataBinding {
    /**
     * Named rootView but set from its own constructor parameter, not from _root, so it can be a
     * different view from the binding's root.
     */
    public final View rootView;

    public final AppCompatImageButton backButton;

    /**
     * Set from the pageTitle parameter, while the parameter named titleView fills agreeText, so
     * match constructor arguments by position rather than by name.
     */
    public final AppCompatTextView titleView;

    public final AppCompatImageView avatarView;

    public final AppCompatImageView iconView;

    public final LinearLayout firstRow;

    public final LinearLayout secondRow;

    public final LinearLayout thirdRow;

    public final RelativeLayout headerRow;

    public final RecyclerView listView;

    public final AppCompatTextView nameText;

    /** The member-agreement line (the constructor's second text view, titleView). */
    public final AppCompatTextView agreeText;

    public final TextView subtitleText;

    public final AppCompatTextView priceText;

    public final AppCompatTextView countText;

    public final AppCompatTextView timeText;

    public final AppCompatTextView statusText;

    public final AppCompatTextView actionText;

    /**
     * Not final and not set by the constructor, so it is null until something assigns it.
     */
    public View.OnClickListener mClickHandler;

    public MainContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View rootView, AppCompatImageButton backButton,
            AppCompatTextView pageTitle, AppCompatImageView avatarView,
            AppCompatImageView iconView, AppCompatImageView secondaryIcon,
            AppCompatImageView infoIcon, AppCompatImageView secondaryInfoIcon,
            LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow,
            RelativeLayout headerRow, RecyclerView listView, ShadowLayout cardView,
            AppCompatTextView nameText, AppCompatTextView titleView, TextView subtitleText,
            AppCompatTextView priceText, AppCompatTextView countText, AppCompatTextView timeText,
            AppCompatTextView statusText, AppCompatTextView actionText, AppCompatTextView leftLabel,
            AppCompatTextView rightLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleView = pageTitle;
        this.avatarView = avatarView;
        this.iconView = iconView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.headerRow = headerRow;
        this.listView = listView;
        this.nameText = nameText;
        this.agreeText = titleView;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.countText = countText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.actionText = actionText;
    }

    /**
     * Abstract, so each concrete binding decides where the handler is stored and which views
     * receive it.
     */
    public abstract void setClickHandler(View.OnClickListener clickHandler);
}
