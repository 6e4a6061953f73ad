/*
 * Declares the view handles and a bindable click listener for a header layout, leaving the wiring
 * of that listener to a concrete subclass that implements setClickListener. The constructor
 * receives the views from its caller and only stores them. Its parameter order differs from the
 * field order, and two parameters are kept under other names: root becomes contentFrame and
 * linearLayout becomes topLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding4 extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView leftImage;
    @NonNull
    public final AppCompatImageButton leftButton;
    @NonNull
    public final AppCompatImageView rightImage;
    @NonNull
    public final AppCompatImageButton rightButton;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    /** The content container (the crop page's child fragment) and the top bar. */
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final LinearLayout topLayout;
    @Bindable
    public View.OnClickListener clickListener;
    public HeaderBinding4(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView leftImage, AppCompatImageButton leftButton, AppCompatImageView rightImage,
        AppCompatImageButton rightButton, FrameLayout root, LinearLayout infoLayout,
        LinearLayout linearLayout, RelativeLayout contentLayout, AppCompatTextView titleText,
        AppCompatTextView subtitleText, Space centralSpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.leftButton = leftButton;
        this.rightImage = rightImage;
        this.rightButton = rightButton;
        this.infoLayout = infoLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // The parameter named root is kept as contentFrame; it is not the binding's root view,
        // which ViewDataBinding holds separately.
        this.contentFrame = root;
        this.topLayout = linearLayout;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
