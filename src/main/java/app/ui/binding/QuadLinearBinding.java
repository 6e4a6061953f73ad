/*
 * Holds four LinearLayouts named by side: left, top, right and bottom.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class QuadLinearBinding extends ViewDataBinding {

    public final LinearLayout bottomLayout;

    public final LinearLayout leftLayout;

    public final LinearLayout rightLayout;

    public final LinearLayout topLayout;

    /**
     * Parameters map by position in the order left, top, right, bottom; swapping them still
     * compiles because all four share one type.
     */
    public QuadLinearBinding(Object obj, View view, int i, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4) {
        super(obj, view, i);
        this.leftLayout = linearLayout;
        this.topLayout = linearLayout2;
        this.rightLayout = linearLayout3;
        this.bottomLayout = linearLayout4;
    }
}
