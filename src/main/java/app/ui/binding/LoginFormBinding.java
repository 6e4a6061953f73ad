/*
 * Declares the base binding for a sign-in form: a title, account, code and password inputs with
 * clear and eye icons, a nested header binding, a remember toggle, and login and register text
 * views. A subclass supplies the views through the constructor and implements the two setters for
 * the text and click-listener variables. The constructor stores each view once under its form name
 * and again under a second name, so both sets of names reach the same objects.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.CustomToggleButton;

public abstract class LoginFormBinding extends ViewDataBinding {

    // 文本变量绑定（传入字符串）
    public abstract void setText(String text);

    // 点击监听器绑定（用于点击事件）
    public abstract void setClickListener(View.OnClickListener listener);

    // 绑定变量
    public String mText;
    /**
     * Java leaves this and mText null until a subclass's setter assigns them; this class reads
     * neither variable.
     */
    public View.OnClickListener mClickListener;

    // 视图成员变量
    public final AppCompatTextView titleText;
    public final AppCompatEditText accountInput;
    public final AppCompatEditText codeInput;
    public final AppCompatEditText passwordInput;
    public final AppCompatImageView clearAccountIcon;
    public final AppCompatImageView clearPasswordIcon;
    public final AppCompatImageView eyeIcon;
    /**
     * The header is kept as its own binding object, so its views are reached through headerBar's
     * fields rather than directly here.
     */
    public final SearchItemBinding headerBar;
    public final CustomToggleButton rememberToggle;
    public final AppCompatTextView loginButton;
    public final AppCompatTextView registerLink;
    // The custom ID-photo size form (fragment_custom_spec, IdPhotoSpecFragment) reads the same views by its own ids:
    // the dpi, height and width inputs and their clear icons.
    public final AppCompatEditText etDpi;
    public final AppCompatEditText etH;
    public final AppCompatEditText etW;
    public final AppCompatImageView ivDpiDelete;
    public final AppCompatImageView ivHDelete;
    public final AppCompatImageView ivWDelete;

    public LoginFormBinding(Object bindingComponent, View root, int localFieldCount,
                               AppCompatTextView titleText,
                               AppCompatEditText accountInput,
                               AppCompatEditText codeInput,
                               AppCompatEditText passwordInput,
                               AppCompatImageView clearAccountIcon,
                               AppCompatImageView clearPasswordIcon,
                               AppCompatImageView eyeIcon,
                               SearchItemBinding headerBar,
                               CustomToggleButton rememberToggle,
                               AppCompatTextView loginButton,
                               AppCompatTextView registerLink) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.accountInput = accountInput;
        this.codeInput = codeInput;
        this.passwordInput = passwordInput;
        this.clearAccountIcon = clearAccountIcon;
        this.clearPasswordIcon = clearPasswordIcon;
        this.eyeIcon = eyeIcon;
        this.headerBar = headerBar;
        this.rememberToggle = rememberToggle;
        this.loginButton = loginButton;
        this.registerLink = registerLink;
        // The aliases are filled from the same arguments as the fields above, so each pair names
        // one view: etDpi is accountInput, etH is codeInput, etW is passwordInput, and
        // ivDpiDelete, ivHDelete and ivWDelete are the clear-account icon, the clear-password icon
        // and the eye icon. A listener or text set through either name lands on the same widget.
        this.etDpi = accountInput;
        this.etH = codeInput;
        this.etW = passwordInput;
        this.ivDpiDelete = clearAccountIcon;
        this.ivHDelete = clearPasswordIcon;
        this.ivWDelete = eyeIcon;
    }
}
