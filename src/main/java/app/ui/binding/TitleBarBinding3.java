/*
 * Abstract title bar binding that keeps a title TextView and two LinearLayout containers, left and
 * right. All three are final and set once by the constructor, which takes them in the order title,
 * left, right.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding3 extends ViewDataBinding {

    public final LinearLayout leftContainer;

    public final LinearLayout rightContainer;

    public final TextView titleText;

    public TitleBarBinding3(Object obj, View view, int i10, TextView textView, LinearLayout linearLayout, LinearLayout linearLayout2) {
        super(obj, view, i10);
        this.titleText = textView;
        this.leftContainer = linearLayout;
        this.rightContainer = linearLayout2;
    }
}
