/*
 * Abstract binding holder that keeps two AppCompatImageView references in final fields, after
 * passing the component, root and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding3 extends ViewDataBinding {
    public final AppCompatImageView firstImage;
    public final AppCompatImageView secondImage;

    public ImageBinding3(Object obj, View view, int i, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2) {
        super(obj, view, i);
        this.firstImage = appCompatImageView;
        this.secondImage = appCompatImageView2;
    }
}
