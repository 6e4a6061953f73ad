/*
 * Abstract base binding that keeps a single text view, tvText, for subclasses to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding4 extends ViewDataBinding {

    public final TextView tvText;

    public LabelBinding4(Object context, View root, int reserved, TextView textView) {
        super(context, root, reserved);
        this.tvText = textView;
    }
}
