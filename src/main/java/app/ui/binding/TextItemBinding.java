/*
 * Abstract view holder that keeps the single AppCompatTextView of its layout, passed in as tvItem,
 * as the final field textView.
 */
package app.ui.binding;

import android.view.View;

public abstract class TextItemBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView textView;

    public TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView tvItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = tvItem;
    }

}
