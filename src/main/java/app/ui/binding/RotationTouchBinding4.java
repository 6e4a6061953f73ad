/*
 * Holds typed references to a weather display: an icon, date, location, temperature, time and
 * weather texts and a divider, alongside a RotationLayout and a TouchLayout2. Subclasses pass the
 * views in; the constructor forwards the base arguments to ViewDataBinding and keeps each view in
 * a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.RotationLayout;
import com.zaltevio.recognize.ui.view.TouchLayout2;

public abstract class RotationTouchBinding4 extends ViewDataBinding {

    public final ImageView icWeather;
    public final RotationLayout rotateLayout;
    public final TouchLayout2 touchLayout;
    public final TextView tvDate;
    public final TextView tvLocation;
    public final TextView tvTemp;
    public final TextView tvTime;
    public final TextView tvWeather;
    public final View divider;

    /**
     * divider is typed only as View, so this slot accepts a view of any class.
     */
    public RotationTouchBinding4(Object bindingComponent, View view,
                                    int localFieldCount, ImageView icWeather, RotationLayout rotateLayout, TouchLayout2 touchLayout, TextView tvDate, TextView tvLocation, TextView tvTemp, TextView tvTime, TextView tvWeather, View divider) {
        super(bindingComponent, view, localFieldCount);
        this.icWeather = icWeather;
        this.rotateLayout = rotateLayout;
        this.touchLayout = touchLayout;
        this.tvDate = tvDate;
        this.tvLocation = tvLocation;
        this.tvTemp = tvTemp;
        this.tvTime = tvTime;
        this.tvWeather = tvWeather;
        this.divider = divider;
    }


}
