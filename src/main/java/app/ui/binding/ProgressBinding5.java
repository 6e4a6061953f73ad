/*
 * Abstract base whose constructor forwards the component, root and field count to ViewDataBinding
 * and keeps the progress bar and five text views it is given. Concrete subclasses supply the views
 * they mapped.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds progress, cancel, hint, name, value and unit views. Each is fixed at construction.
 */
public abstract class ProgressBinding5 extends ViewDataBinding {

    public final ProgressBar progressBar;
    /** The cancel text (tv_cancel). */
    public final AppCompatTextView tvCancel;
    public final TextView hintText;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final AppCompatTextView unitText;

    /**
     * Parameters are matched by position: progressBar, tvCancel, hintText, nameText, valueText and
     * unitText take the arguments of the same names, so a subclass must pass them in this order.
     */
    public ProgressBinding5(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView iconView, ProgressBar progressBar, AppCompatTextView tvCancel,
            AppCompatTextView clearSearchBtn, TextView hintText, AppCompatTextView nameText,
            AppCompatTextView valueText, AppCompatTextView unitText) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.tvCancel = tvCancel;
        this.hintText = hintText;
        this.nameText = nameText;
        this.valueText = valueText;
        this.unitText = unitText;
    }

}
