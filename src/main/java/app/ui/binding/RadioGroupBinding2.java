/*
 * Abstract binding base for a RadioGroup holding three RadioButtons, a cancel TextView and a
 * nullable click handler. The constructor forwards the standard arguments to ViewDataBinding and
 * then stores the button, group and text views in fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RadioGroupBinding2 extends ViewDataBinding {
    @NonNull
    public final RadioButton originalSizeOption;
    @NonNull
    public final RadioButton lightCompressOption;
    @NonNull
    public final RadioButton deepCompressOption;
    @NonNull
    public final RadioGroup rgLayout;
    @NonNull
    public final TextView btnCancel;
    @Nullable
    public View.OnClickListener mClickHandler;

    /**
     * Declared abstract so each concrete binding decides how the handler is stored and applied to
     * its views.
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    /**
     * originalSizeOption to deepCompressOption share a type. Their order here decides which button each field refers
     * to.
     */
    public RadioGroupBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnCancel, RadioButton originalSizeOption, RadioButton lightCompressOption, RadioButton deepCompressOption
        , RadioGroup rgLayout, RelativeLayout stRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.originalSizeOption = originalSizeOption;
        this.lightCompressOption = lightCompressOption;
        this.deepCompressOption = deepCompressOption;
        this.rgLayout = rgLayout;
    }

}
