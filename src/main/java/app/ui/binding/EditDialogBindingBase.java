package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of {@link EditDialogBinding}: the views its layout binds, in the order the binding passes them.
 */
public abstract class EditDialogBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvEditTextContent;
    @NonNull
    public final EditText tvContent;
    @NonNull
    public final TextView tvOk;
    @NonNull
    public final TextView tvTitle;

    public EditDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvCancel
        , TextView tvEditTextContent
        , EditText tvContent
        , TextView tvOk
        , TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvEditTextContent = tvEditTextContent;
        this.tvContent = tvContent;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }
}
