/*
 * Abstract binding holder for a LinearLayout container with three SwitchCompat toggles and a
 * TextView label. The constructor passes the component, root view and local field count to
 * ViewDataBinding, then stores the views in final fields in argument order, so switch1 to switch3
 * follow the order in which the switches are passed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchesBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final SwitchCompat switch1;
    public final SwitchCompat switch2;
    public final SwitchCompat switch3;
    public final TextView label;

    public SwitchesBinding(
            Object obj,
            View view,
            int i,
            LinearLayout linearLayout,
            SwitchCompat switchCompat,
            SwitchCompat switchCompat2,
            SwitchCompat switchCompat3,
            TextView textView) {
        super(obj, view, i);
        this.container = linearLayout;
        this.switch1 = switchCompat;
        this.switch2 = switchCompat2;
        this.switch3 = switchCompat3;
        this.label = textView;
    }
}
