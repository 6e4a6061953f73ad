/*
 * Base for selection-strip cell bindings that gives subclasses three fixed view fields, set once
 * in the constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A picked item in the selection strip: its thumbnail and the button that removes it.
 */
public abstract class ItemActionBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView itemImage;
    @NonNull
    public final ImageView deleteButton;

    /**
     * Forwards the root and local field count to ViewDataBinding before storing the views;
     * ImageCheckBinding passes them in container, image, button order.
     */
    public ItemActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , ImageView itemImage
        , ImageView deleteButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.itemImage = itemImage;
        this.deleteButton = deleteButton;
    }
}
