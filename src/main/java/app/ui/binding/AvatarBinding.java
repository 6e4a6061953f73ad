/*
 * Holds typed references to an avatar layout's image, badge and name views so callers reach them
 * as fields; subclasses pass in the views they find, and the constructor hands the root and
 * binding component to ViewDataBinding before storing them.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AvatarBinding extends ViewDataBinding {

    /**
     * Assigned once, to zero, in the static initializer below.
     */
    public static final int DEFAULT_VALUE;
    public final com.google.android.material.imageview.ShapeableImageView avatar;
    public final androidx.appcompat.widget.AppCompatImageView badge;
    public final android.widget.TextView name;

    static {
        DEFAULT_VALUE = 0;
    }

    public AvatarBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView avatar
        , androidx.appcompat.widget.AppCompatImageView badge
        , androidx.appcompat.widget.LinearLayoutCompat rightPanel
        , android.widget.TextView name
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.badge = badge;
        this.name = name;
    }
}
