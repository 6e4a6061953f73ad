/*
 * Holds the two views a reload layout exposes, the reload button and the message text, and
 * forwards the other arguments to ViewDataBinding; subclasses pass in views already found.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MessageReloadBindingBase extends ViewDataBinding {

    public final Button btnReload;
    public final TextView tvMessage;

    public MessageReloadBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Button btnReload, TextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReload = btnReload;
        this.tvMessage = tvMessage;
    }

}
