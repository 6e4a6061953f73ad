package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.github.florent37.shapeofview.shapes.RoundRectView;

/**
 * Base for a profile row: avatar, badge, category title and triangle, name, position, and further
 * status views.
 */
public abstract class ProfileCardBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView avatarIv;
    @NonNull
    public final AppCompatImageView badgeView;
    @NonNull
    public final TextView categoryTitle;
    @NonNull
    public final AppCompatImageView categoryTriangle;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final AppCompatImageView ivIsWifi;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView positionTv;
    @NonNull
    public final TextView tvFull;
    @NonNull
    public final View tvVpn;

    /**
     * Parameters are positional. avatarIv, badgeView and categoryTriangle are all
     * AppCompatImageView, and three TextViews follow, so the order must match the callers exactly.
     */
    public ProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView avatarIv, AppCompatImageView badgeView
        , RelativeLayout categoryLayout, ConstraintLayout itemLayout, AppCompatImageView categoryTriangle
        , RoundRectView ivAvatar, RoundRectView ivBadgeView, TextView categoryTitle
        , TextView nameTv, TextView positionTv, AppCompatImageView ivIsWifi
        , TextView tvFull, View tvVpn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarIv = avatarIv;
        this.badgeView = badgeView;
        this.categoryTitle = categoryTitle;
        this.categoryTriangle = categoryTriangle;
        this.itemLayout = itemLayout;
        this.ivIsWifi = ivIsWifi;
        this.nameTv = nameTv;
        this.positionTv = positionTv;
        this.tvFull = tvFull;
        this.tvVpn = tvVpn;
    }

}
