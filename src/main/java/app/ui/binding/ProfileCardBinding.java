/*
 * Abstract binding base for a profile card layout that stores ten of the constructor's thirteen
 * views as public final fields, among them four AppCompatImageViews and four TextViews. Subclasses
 * supply every view positionally. The constructor passes the binding component, root and local
 * field count up to ViewDataBinding before copying each kept view into the field of the same name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class ProfileCardBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView btnCheck;
    @NonNull
    public final AppCompatImageView btnMenu;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ConstraintLayout actionView;
    @NonNull
    public final AppCompatImageView tvNew;
    @NonNull
    public final TextView tvDes;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final View viewAlpha;

    /**
     * Parameters are positional. btnCheck, btnMenu and iconView are all
     * AppCompatImageView, and three TextViews follow, so the order must match the callers exactly.
     */
    public ProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView btnCheck, AppCompatImageView btnMenu
        , RelativeLayout categoryLayout, ConstraintLayout actionView, AppCompatImageView iconView
        , RoundRectView ivAvatar, RoundRectView ivBadgeView, TextView nameView
        , TextView tvDes, TextView timeView, AppCompatImageView tvNew
        , TextView countView, View viewAlpha) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCheck = btnCheck;
        this.btnMenu = btnMenu;
        this.nameView = nameView;
        this.iconView = iconView;
        this.actionView = actionView;
        this.tvNew = tvNew;
        this.tvDes = tvDes;
        this.timeView = timeView;
        this.countView = countView;
        this.viewAlpha = viewAlpha;
    }

}
