/*
 * Abstract data-binding base that stores two AppCompatTextView references from the inflated layout
 * as final fields for subclasses and callers.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding2 extends ViewDataBinding {
    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;

    public TwoTextBinding2(Object binding, View root,
            int localFieldCount,AppCompatTextView firstText, AppCompatTextView secondText) {

        super(binding, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;

    }
}
