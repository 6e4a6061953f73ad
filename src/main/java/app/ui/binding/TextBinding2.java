/*
 * Abstract binding holder that keeps one AppCompatTextView in a final field after setting up
 * ViewDataBinding with the component, root and field count.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding2 extends ViewDataBinding {
    public final AppCompatTextView textView;

    public TextBinding2(Object obj, View view, int i, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.textView = appCompatTextView;
    }
}
