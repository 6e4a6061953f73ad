package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.ActionCallback;

import io.github.florent37.shapeofview.shapes.RoundRectView;

/**
 * Base of {@link ShapeDialogBinding} (the privacy dialog, layout dialog_protocol): the card, the policy text, the
 * agree button and the title, in the order the binding passes them, and the dialog's callback, which the binding
 * sets on the card.
 */
public abstract class PrivacyDialogBinding extends ViewDataBinding {
    @NonNull
    public final RoundRectView roundRectView;
    @NonNull
    public final TextView policyText;
    @NonNull
    public final RelativeLayout agreeButton;
    @NonNull
    public final TextView titleText;
    @Nullable
    public ActionCallback viewModel;

    public abstract void setViewModel(@Nullable ActionCallback viewModel);

    /** The dialog sets itself as the callback ({@code binding.callback = this}). */
    @Nullable
    public ActionCallback getCallback() {
        return viewModel;
    }

    public void setCallback(@Nullable ActionCallback callback) {
        setViewModel(callback);
    }

    public PrivacyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundRectView roundRectView, TextView policyText, RelativeLayout agreeButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roundRectView = roundRectView;
        this.policyText = policyText;
        this.agreeButton = agreeButton;
        this.titleText = titleText;
    }
}
