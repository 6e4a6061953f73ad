package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.zaltevio.recognize.ui.view.WaterMarkView;

/**
 * Base of {@link WatermarkBinding3}: the views its layout binds, in the order the binding passes them.
 */
public abstract class AbstractWatermarkBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final WaterMarkView waterMarkView;

    public AbstractWatermarkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , WaterMarkView waterMarkView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.waterMarkView = waterMarkView;
    }
}
