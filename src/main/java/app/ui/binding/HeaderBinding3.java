/*
 * Abstract header binding that keeps the root RelativeLayout and the second TextView; the image
 * view and the first TextView it receives are not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding3 extends ViewDataBinding {

    public final RelativeLayout rootLayout;

    public final TextView titleText;

    public HeaderBinding3(Object obj, View view, int i10,  AppCompatImageView bg, TextView textView, RelativeLayout root, TextView textView2) {
        super(obj, view, i10);
        this.rootLayout = root;
        this.titleText = textView2;
    }

}
