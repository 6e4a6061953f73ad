/*
 * Abstract binding base that holds four TextViews, btnCm, btnKm, btnM and btnMm, as public final
 * fields set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FourTextBinding4 extends ViewDataBinding {

    @NonNull
    public final TextView btnCm;

    @NonNull
    public final TextView btnKm;

    @NonNull
    public final TextView btnM;

    @NonNull
    public final TextView btnMm;

    /**
     * Each argument is assigned to the field of the same name, so a subclass must pass the four
     * views in exactly this parameter order.
     */
    public FourTextBinding4(Object _bindingComponent, View _root, int _localFieldCount, @NonNull TextView btnCm,
                                       @NonNull TextView btnKm, @NonNull TextView btnM, @NonNull TextView btnMm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCm = btnCm;
        this.btnKm = btnKm;
        this.btnM = btnM;
        this.btnMm = btnMm;
    }
}
