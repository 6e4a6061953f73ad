/*
 * Abstract binding base that keeps the close and get buttons and three text views, tvHour,
 * tvMinute and tvSecond, as final fields. It only stores the references passed in and forwards the
 * component, root and observable field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
    public final AppCompatImageView btnGet;
    public final AppCompatTextView tvSecond;
    public final AppCompatImageButton btnClose;
    public final AppCompatTextView tvMinute;
    public final AppCompatTextView tvHour;

    public ToolbarBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageButton btnClose, AppCompatImageView btnGet, AppCompatImageView menuIcon, LinearLayout leftContainer, LinearLayout rightContainer, AppCompatTextView tvHour, AppCompatTextView tvMinute, AppCompatTextView tvSecond) {
        super(bindingComponent, root, localFieldCount);
        this.btnClose = btnClose;
        this.btnGet = btnGet;
        this.tvHour = tvHour;
        this.tvMinute = tvMinute;
        this.tvSecond = tvSecond;
    }
}
