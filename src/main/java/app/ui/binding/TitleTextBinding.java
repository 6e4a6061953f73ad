/*
 * Keeps the single AppCompatTextView that a subclass passes in as a final field, after forwarding
 * the base arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;

    public TitleTextBinding(Object bindingComponent, View view,
            int localFieldCount, AppCompatTextView titleText) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
    }


}
