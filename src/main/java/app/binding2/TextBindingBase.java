/*
 * Base binding that keeps a single text view as a final field.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The empty state of the album grid: its text.
 */
public abstract class TextBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    /**
     * EmptyStateBinding passes its slot-1 view here with a local field count of 0.
     */
    public TextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
