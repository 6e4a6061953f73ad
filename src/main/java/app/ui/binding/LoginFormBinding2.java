/*
 * Keeps final references to the views of a login form: phone and password inputs with their rows,
 * a clear button, an eye icon, a loading animation, a list and several texts. Two bindable values,
 * a UiCallback view model and a loading flag, are public fields fed by abstract setters that a
 * concrete subclass implements. The constructor passes the root and binding component to
 * ViewDataBinding, then copies chosen arguments into fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.hilt.UiCallback;

public abstract class LoginFormBinding2 extends ViewDataBinding {

    public final TextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView actionText;

    public final AppCompatEditText phoneInput;

    public final AppCompatEditText passwordInput;

    public final ImageButton clearButton;

    public final ImageView logoImage;

    public final LottieAnimationView loadingAnimation;

    public final AppCompatImageView eyeIcon;

    public final LinearLayout phoneRow;

    public final LinearLayout passwordRow;

    public final LinearLayout submitRow;

    public final RecyclerView listView;

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView linkText;

    public final AppCompatTextView forgotText;

    public final AppCompatTextView registerText;

    /** The page's content area, whose height the result panel is sized from. */
    public final LinearLayout contentLayout;

    /**
     * Not set by the constructor; null until setViewModel or a direct assignment fills it.
     */
    public UiCallback viewModel;

    /**
     * Boxed, so besides true and false it can be null, which is its value until set; code reading
     * it must handle null before unboxing.
     */
    public Boolean loading;

    /**
     * imageView, linearLayout2, linearLayout3, relativeLayout, appCompatTextView2,
     * appCompatTextView3 and noteText are taken only to keep argument positions and are not
     * stored. Many arguments share a type, so passing them in the wrong order still compiles but
     * binds the wrong views.
     */
    public LoginFormBinding2(Object bindingComponent, View view, int i, TextView titleText, AppCompatTextView subtitleText, LinearLayout linearLayout, AppCompatTextView actionText, AppCompatEditText phoneInput, AppCompatEditText passwordInput, ImageView imageView, ImageButton clearButton, ImageView logoImage, LottieAnimationView loadingAnimation, AppCompatImageView eyeIcon, LinearLayout phoneRow, LinearLayout passwordRow, LinearLayout linearLayout2, LinearLayout submitRow, LinearLayout linearLayout3, RecyclerView listView, RelativeLayout relativeLayout, ConstraintLayout rootLayout, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView linkText, AppCompatTextView forgotText, AppCompatTextView registerText, AppCompatTextView noteText) {
        super(bindingComponent, view, i);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
        this.clearButton = clearButton;
        this.logoImage = logoImage;
        this.loadingAnimation = loadingAnimation;
        this.eyeIcon = eyeIcon;
        this.phoneRow = phoneRow;
        this.passwordRow = passwordRow;
        this.submitRow = submitRow;
        this.listView = listView;
        this.rootLayout = rootLayout;
        this.linkText = linkText;
        this.forgotText = forgotText;
        this.registerText = registerText;
        // contentLayout comes from the first LinearLayout argument, which sits between
        // subtitleText and actionText, not from the row arguments later in the list.
        this.contentLayout = linearLayout;
    }

    public abstract void setViewModel(UiCallback viewModel);

    /**
     * Takes a boxed Boolean, so callers may pass null; how null is shown is left to the
     * implementing subclass.
     */
    public abstract void setLoading(Boolean loading);
}
