package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressTextBindingBase extends ViewDataBinding {
    public final AppCompatTextView textView;

    /**
     * Subclasses pass views in layout order; this base exposes only the text view as a field.
     */
    public ProgressTextBindingBase(Object obj, View root, int localFieldCount, ProgressBar progressBar, AppCompatTextView textView) {
        super(obj, root, localFieldCount);
        this.textView = textView;
    }
}
