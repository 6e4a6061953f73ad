/*
 * Abstract binding that keeps the message layout's text view in tvText and passes the root and
 * observable field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MessageBinding2 extends ViewDataBinding {
    public final TextView tvText;

    public MessageBinding2(Object obj, View view, int localFieldCount, LinearLayout linearLayout, TextView textView) {
        super(obj,view,localFieldCount);
        this.tvText=textView;
    }
}
