/*
 * Declares the views of a search bar and an InputActionListener view model variable. The views are
 * a ClearEditTextView with confirm and cancel texts over a background view. Subclasses implement
 * setViewModel and decide when mViewModel is written; getViewModel only reads that field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zaltevio.frame.views.ClearEditTextView;

import app.ui.dialog.InputActionListener;

public abstract class SearchBarBinding4 extends ViewDataBinding {

    public final TextView confirmText;

    public final TextView cancelText;

    public final View background;

    public final ClearEditTextView editText;

    /**
     * The parameter order differs from the field order. cancelText and confirmText are both TextView,
     * so swapping them still compiles.
     */
    public SearchBarBinding4(Object component,
                             View root,
                             int layoutId,
                             ClearEditTextView editText,
                             TextView cancelText,
                             TextView confirmText,
                             View background) {
        super(component, root, layoutId);
        this.editText = editText;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.background = background;
    }

    /**
     * Abstract, so each concrete binding decides how the listener is stored and when a rebind is
     * requested.
     */
    public abstract void setViewModel(InputActionListener viewModel);

    public InputActionListener mViewModel;

    /**
     * Returns the field as it stands, which is null if nothing has been stored.
     */
    public InputActionListener getViewModel() {
        return mViewModel;
    }
}
