/*
 * Abstract binding base that keeps a single text view as a final field; a subclass passes the
 * located views, with the root and local field count, into this constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextHeaderBinding extends ViewDataBinding {
    public final TextView textView;

    public TextHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
        , AppCompatImageView iconView
        , AppCompatTextView extraText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
