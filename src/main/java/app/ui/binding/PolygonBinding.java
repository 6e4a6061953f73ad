/*
 * Holds the views of a polygon area layout as final fields set once in the constructor: five
 * LinearLayout buttons, a PolygonView and two TextViews.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravotra.mesurecore.view.PolygonView;

public abstract class PolygonBinding extends ViewDataBinding {

    // The names the area screen reads; the layout's ids sort in this order (btn_clear .. btn_undo).
    public final LinearLayout btnClear;
    public final LinearLayout btnComplete;
    public final LinearLayout btnMeasure;
    public final LinearLayout btnRedo;
    public final LinearLayout btnUndo;
    public final PolygonView polygonView;
    public final TextView areaTextView;
    // The pulsing label of the measure button (tv_measure).
    public final TextView tvMeasure;

    /**
     * Assigns the layouts by position: firstLayout to fifthLayout become btnClear, btnComplete,
     * btnMeasure, btnRedo and btnUndo, and labelTextView becomes tvMeasure. A subclass must
     * therefore pass them in that order.
     */
    public PolygonBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout,
            LinearLayout fourthLayout, LinearLayout fifthLayout, PolygonView polygonView,
            TextView areaTextView, TextView labelTextView, LinearLayout sixthLayout) {
        super(bindingComponent, root, localFieldCount);
        this.btnClear = firstLayout;
        this.btnComplete = secondLayout;
        this.btnMeasure = thirdLayout;
        this.btnRedo = fourthLayout;
        this.btnUndo = fifthLayout;
        this.polygonView = polygonView;
        this.areaTextView = areaTextView;
        this.tvMeasure = labelTextView;
    }

}
