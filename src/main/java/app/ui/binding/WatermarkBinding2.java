/*
 * Base binding holding a logo ImageView and a WaterMarkView as final fields, assigned in argument
 * order after the binding component, root and local field count go to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.WaterMarkView;

public abstract class WatermarkBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final WaterMarkView wm;

    public WatermarkBinding2(@NonNull Object obj, @NonNull View view, int i,
                             ImageView imageView, WaterMarkView waterMarkView) {
        super(obj, view, i);
        this.ivLogo = imageView;
        this.wm = waterMarkView;
    }
}
