/*
 * Holds one final reference, the TextView of its layout, after passing the root and binding
 * component to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding3 extends ViewDataBinding {

    public final TextView textView;

    public TextBinding3(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.textView = textView;
    }
}
