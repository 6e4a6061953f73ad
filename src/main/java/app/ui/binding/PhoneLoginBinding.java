/*
 * Abstract binding for a phone login screen. It holds final references to the back and clear
 * buttons, phone, code and password inputs with their layouts, the agreement checkbox, the submit
 * button and several text views. One click listener field is shared by the screen, and
 * setClickListener is left to a subclass, which decides how that listener is attached to the
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.PhoneEditTextView;

public abstract class PhoneLoginBinding extends ViewDataBinding {
    public final AppCompatImageButton backButton;
    public final AppCompatImageView clearButton;
    public final TextView titleText;
    public final Button submitButton;
    public final AppCompatImageView eyeIcon;
    public final AppCompatCheckBox agreeCheckBox;
    public final EditText codeInput;
    /**
     * Phone input uses the app's own edit text view rather than a plain EditText, so code that
     * reads or formats the number goes through that class.
     */
    public final PhoneEditTextView phoneInput;
    public final EditText passwordInput;
    public final LinearLayout codeLayout;
    public final RelativeLayout phoneLayout;
    public final LinearLayout passwordLayout;
    public final AppCompatImageView logoImage;
    public final TextView hintText;
    public final RelativeLayout rootLayout;
    public final TextView errorText;
    public final TextView linkText;
    public final TextView privacyText;
    public final TextView forgotText;
    public final TextView registerText;
    /**
     * Starts null and this class never assigns it; the subclass's setClickListener is the only
     * setter declared.
     */
    public View.OnClickListener clickListener;


    /**
     * The ViewDataBinding constructor takes the root and the local field count first; then each
     * view argument is stored in the field of the same name, so arguments must come in exactly
     * this order and type.
     */
    public PhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageButton backButton, AppCompatImageView clearButton, TextView titleText
            , Button submitButton, AppCompatImageView eyeIcon, AppCompatCheckBox agreeCheckBox
            , EditText codeInput, PhoneEditTextView phoneInput, EditText passwordInput
            , LinearLayout codeLayout, RelativeLayout phoneLayout, LinearLayout passwordLayout
            , AppCompatImageView logoImage, TextView hintText, RelativeLayout rootLayout
            , TextView errorText, TextView linkText, TextView privacyText, TextView forgotText
            , TextView registerText, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.eyeIcon = eyeIcon;
        this.agreeCheckBox = agreeCheckBox;
        this.codeInput = codeInput;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
        this.codeLayout = codeLayout;
        this.phoneLayout = phoneLayout;
        this.passwordLayout = passwordLayout;
        this.logoImage = logoImage;
        this.hintText = hintText;
        this.rootLayout = rootLayout;
        this.errorText = errorText;
        this.linkText = linkText;
        this.privacyText = privacyText;
        this.forgotText = forgotText;
        this.registerText = registerText;
    }

    /**
     * Abstract, so the concrete binding decides which views receive the listener and when the
     * rebind runs.
     */
    public abstract void setClickListener(View.OnClickListener ClickListener);
}
