/*
 * Abstract data-binding base that keeps a layout's TextView and ImageView in final fields, set
 * once by the constructor from subclass arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTextImageBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView textView;

    public BaseTextImageBinding(Object obj, View root, int localFieldCount, TextView textView, ImageView imageView, Space space) {
        super(obj, root, localFieldCount);
        this.textView = textView;
        this.imageView = imageView;
    }
}
