/*
 * Holds a layout's crop image view and loading progress bar for subclasses, passing the component,
 * root and local field count straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.SmartCropImageView;

public abstract class CropProgressBinding extends ViewDataBinding {
    @NonNull
    public final SmartCropImageView cropImage;
    @NonNull
    public final ContentLoadingProgressBar loadingView;

    /**
     * Only stores the two views; it schedules no binding work.
     */
    public CropProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SmartCropImageView cropImage, ContentLoadingProgressBar loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropImage = cropImage;
        this.loadingView = loadingView;
    }

}
