package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressTextBindingBase extends ProgressBinding3 {
    public final AppCompatTextView textView;

    /**
     * Subclasses pass views in layout order; the progress bar is ProgressBinding3's (the doodle ProgressDialog binds the same layout).
     */
    public ProgressTextBindingBase(Object obj, View root, int localFieldCount, ProgressBar progressBar, AppCompatTextView textView) {
        super(obj, root, localFieldCount, progressBar);
        this.textView = textView;
    }
}
