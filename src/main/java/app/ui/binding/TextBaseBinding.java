/*
 * Abstract data-binding base that stores one AppCompatTextView given by a subclass and passes the
 * component, root view and flag on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {
    public final AppCompatTextView textView;

    public TextBaseBinding(Object component, View rootView, int flag, AppCompatTextView textView) {
        super(component, rootView, flag);
        this.textView = textView;
    }
}
