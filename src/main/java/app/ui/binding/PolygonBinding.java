package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravotra.mesurecore.view.PolygonView;

/**
 * Keeps five LinearLayouts, the polygon view and the area text. Each final field must be set
 * exactly once, in the constructor.
 */
public abstract class PolygonBinding extends ViewDataBinding {

    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final LinearLayout fourthLayout;
    public final LinearLayout fifthLayout;
    public final PolygonView polygonView;
    public final TextView areaTextView;

    public PolygonBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout,
            LinearLayout fourthLayout, LinearLayout fifthLayout, PolygonView polygonView,
            TextView areaTextView, TextView labelTextView, LinearLayout sixthLayout) {
        // Fields are assigned only after the superclass constructor returns.
        super(bindingComponent, root, localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.polygonView = polygonView;
        this.areaTextView = areaTextView;
    }

}
