/*
 * Abstract binding base holding final references to a container layout, an action text, three
 * icons, a title text and a nested SearchItemBinding. All are assigned once by the constructor,
 * and the title and click-listener setters are left to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class ShapeActionBinding extends ViewDataBinding  {

    /**
     * These fields are public and mutable, unlike the view references, so they can be written
     * after construction.
     */
    public String mTitle;
    public View.OnClickListener mClickListener;

    public final RelativeLayout container;
    public final AppCompatTextView actionText;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final AppCompatImageView thirdIcon;
    public final SearchItemBinding titleLayout;
    public final AppCompatTextView titleText;

    public ShapeActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView title
        , RoundRectView group
        , AppCompatImageView left
        , AppCompatImageView avatar
        , AppCompatImageView center
        , RelativeLayout container
        , SearchItemBinding titleLayout
        , AppCompatTextView right) {
        super(_bindingComponent, _root, _localFieldCount);
        // Parameters are renamed on assignment: title becomes actionText and right becomes
        // titleText. left, avatar and center become the first, second and third icon.
        this.container = container;
        this.firstIcon = left;
        this.secondIcon = avatar;
        this.thirdIcon = center;
        this.actionText = title;
        this.titleLayout = titleLayout;
        this.titleText = right;
    }
    public abstract void setTitle(String title);
    public abstract void setClickListener(View.OnClickListener clickListener);
}
