package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for an action row; a subclass passes the views in constructor order.
 */
public abstract class ActionRowBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionText;
    @NonNull
    public final View view;
    @NonNull
    public final AppCompatImageView ivAvatar;
    @NonNull
    public final RelativeLayout rl;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView nameVip;

    /**
     * Fields follow argument position, not parameter names: tvRemark becomes nameVip, btnUpdate
     * becomes actionText and ivDelete becomes view.
     */
    public ActionRowBinding(@NonNull Object obj, @NonNull View view, int i, AppCompatImageView appCompatImageView, RelativeLayout relativeLayout, TextView tvName,
                            TextView tvRemark, TextView btnUpdate, View ivDelete) {
        super(obj, view, i);
        this.ivAvatar = appCompatImageView;
        this.rl = relativeLayout;
        this.name = tvName;
        this.nameVip = tvRemark;
        this.actionText = btnUpdate;
        this.view = ivDelete;
    }
}
