/*
 * Holds typed references to the six views of an action row, so a generated subclass hands them
 * over once and callers read them as final fields. The constructor passes the binding component,
 * root view and local field count to ViewDataBinding, then stores each remaining argument by
 * position.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ActionRowBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionText;
    /**
     * Not the root view: the constructor parameter named view goes to the superclass, and this
     * field gets the last argument.
     */
    @NonNull
    public final View view;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    /**
     * Fields follow argument position, not parameter names: tvRemark becomes subtitle, btnUpdate
     * becomes actionText and ivDelete becomes view.
     */
    public ActionRowBinding(@NonNull Object obj, @NonNull View view, int i, AppCompatImageView appCompatImageView, RelativeLayout relativeLayout, TextView tvName,
                            TextView tvRemark, TextView btnUpdate, View ivDelete) {
        super(obj, view, i);
        this.icon = appCompatImageView;
        this.container = relativeLayout;
        this.title = tvName;
        this.subtitle = tvRemark;
        this.actionText = btnUpdate;
        this.view = ivDelete;
    }
}
