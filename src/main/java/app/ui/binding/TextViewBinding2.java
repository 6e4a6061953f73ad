/*
 * Abstract view holder that exposes the layout's only TextView, passed in as btnItem, as the final
 * field tvText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public abstract class TextViewBinding2 extends androidx.databinding.ViewDataBinding {

    public final TextView tvText;

    public TextViewBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvText = btnItem;
    }

}
