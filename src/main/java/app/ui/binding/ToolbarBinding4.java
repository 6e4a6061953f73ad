package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding4 extends ViewDataBinding {

    public final AppCompatImageButton rightButton;

    public final AppCompatImageButton leftButton;

    public final AppCompatImageView leftIcon;

    public final AppCompatImageView rightIcon;

    public final AppCompatTextView labelText;

    public final ImageView avatarImage;

    public final LinearLayout leftContainer;

    public final LinearLayout centerContainer;

    public final RelativeLayout headerLayout;

    public final TextView titleText;

    public View.OnClickListener clickListener;

    /**
     * Fifteen views arrive by position, and callers must keep this order. The two FrameLayouts and
     * the Space are accepted but not stored, so they cannot be reached from this binding. Several
     * neighbouring arguments share a type, so a shifted argument would bind the wrong view without
     * a cast error.
     */
    public ToolbarBinding4(Object obj, View view, int i10,  AppCompatImageView leftIconView, AppCompatImageButton leftButtonView, AppCompatImageView rightIcon, TextView textView, AppCompatImageButton rightButton, FrameLayout title, FrameLayout sub, ImageView img, LinearLayout left, LinearLayout center, RelativeLayout header, AppCompatTextView labelView, Space space) {
        super(obj, view, i10);
        this.leftIcon = leftIconView;
        this.leftButton = leftButtonView;
        this.rightIcon = rightIcon;
        this.titleText = textView;
        this.rightButton = rightButton;
        this.avatarImage = img;
        this.leftContainer = left;
        this.centerContainer = center;
        this.headerLayout = header;
        this.labelText = labelView;
    }

    public abstract void setClickListener( View.OnClickListener onClickListener);
}
