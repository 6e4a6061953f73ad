/*
 * Abstract binding base for the filter item layout. A subclass finds the four views and passes
 * them to the constructor, which stores them in final fields. The adapter then sets the preview,
 * the check mark and the name through those fields.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * An image filter in the filter strip: the preview, its check mark and the filter name.
 */
public abstract class FilterItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout imageFrame;
    @NonNull
    public final ImageView imageFilterImageView;
    @NonNull
    public final ImageView checkboxImageView;
    @NonNull
    public final TextView filterNameText;

    /**
     * The views arrive by position, so a subclass must pass them in this order. _localFieldCount
     * goes to ViewDataBinding, which sizes its table of observed fields from it.
     */
    public FilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout imageFrame
        , ImageView imageFilterImageView
        , ImageView checkboxImageView
        , TextView filterNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageFrame = imageFrame;
        this.imageFilterImageView = imageFilterImageView;
        this.checkboxImageView = checkboxImageView;
        this.filterNameText = filterNameText;
    }
}
