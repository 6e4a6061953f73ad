/*
 * Abstract binding exposing an order item's icon, name, code, date, time, amount, status and
 * remark views as public final fields, filled from constructor arguments. Subclasses pass twelve
 * views in a fixed order. The int is ViewDataBinding's observable field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class OrderItemBinding extends ViewDataBinding {
    public final AppCompatImageView iconImage;

    public final AppCompatTextView nameText;

    public final AppCompatTextView codeText;

    public final TextView dateText;

    public final TextView timeText;

    public final TextView amountText;

    public final AppCompatTextView statusText;

    public final TextView remarkText;

    public OrderItemBinding(Object obj, View view, int localFieldCount, AppCompatImageView appCompatImageView,
                               AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2,
                               RelativeLayout relativeLayout, TextView textView, TextView textView2, TextView textView3,
                               AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4,
                               AppCompatTextView appCompatTextView5, TextView textView4, AppCompatTextView appCompatTextView6){
        super(obj,view,localFieldCount);
        this.iconImage=appCompatImageView;
        this.nameText=appCompatTextView;
        this.codeText=appCompatTextView2;
        // dateText, timeText and amountText are the three TextViews that follow the RelativeLayout
        // argument.
        this.dateText=textView;
        this.timeText=textView2;
        this.amountText=textView3;
        // statusText comes from the fourth AppCompatTextView argument and remarkText from the
        // fourth TextView, so field order differs from argument order.
        this.statusText=appCompatTextView4;
        this.remarkText=textView4;
    }
}
