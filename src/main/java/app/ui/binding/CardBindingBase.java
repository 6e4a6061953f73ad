package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of {@link CardTextBinding}: the views its layout binds, in the order the binding passes them.
 */
public abstract class CardBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView textView1;
    @NonNull
    public final AppCompatTextView textView2;

    public CardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView1
        , AppCompatTextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView1 = textView1;
        this.textView2 = textView2;
    }
}
