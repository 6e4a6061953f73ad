package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.RotationLayout;
import com.zaltevio.recognize.ui.view.TouchLayout2;

/**
 * View holder only. Subclasses supply the binding lifecycle.
 */
public abstract class RotationTouchBinding2 extends ViewDataBinding {

    public final View iconLeft;

    public final View iconRight;

    public final RotationLayout rotateLayout;

    public final TouchLayout2 touchLayout;

    public final TextView tvDate;

    public final TextView tvLocation;

    public final TextView tvTime;

    /**
     * Order matters. textView3 and textView5 are accepted but not stored. tvDate, tvLocation and
     * tvTime take the first, second and fourth TextView, and the two trailing Views become iconLeft
     * and iconRight.
     */
    public RotationTouchBinding2(Object obj, View view, int i, RotationLayout rotationLayout2, TouchLayout2 touchLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view2, View view3) {
        super(obj, view, i);
        this.rotateLayout = rotationLayout2;
        this.touchLayout = touchLayout2;
        this.tvTime = textView4;
        this.tvDate = textView;
        this.tvLocation = textView2;
        this.iconLeft = view2;
        this.iconRight = view3;
    }
}
