/*
 * Holds the edit dialog's five views as final fields. The constructor sets them once from whatever
 * the subclass passes, so they point at the same view objects for the binding's life.
 */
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
    public final TextView btnCancel;
    @NonNull
    public final TextView btnSure;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final TextView tvOk;
    @NonNull
    public final TextView tvTitle;

    /**
     * The parameter order (cancel, confirm, edit field, ok, title) is the contract with the
     * subclass. Swapping two TextViews would still compile.
     */
    public EditDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnCancel
        , TextView btnSure
        , EditText etContent
        , TextView tvOk
        , TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.etContent = etContent;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }
}
