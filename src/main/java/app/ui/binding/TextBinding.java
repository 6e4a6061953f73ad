/*
 * Abstract binding that keeps one AppCompatTextView in a public final field, set once from the
 * constructor argument a subclass passes.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {
    public final AppCompatTextView textView;

    public TextBinding(Object dataBinding, View root, int localFieldCount
        , AppCompatTextView textView) {
        super(dataBinding, root, localFieldCount);
        this.textView = textView;
    }
}
