/*
 * Abstract data-binding base that keeps two image views and a RelativeLayout container from an
 * inflated layout as final fields for subclasses and callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentHostBinding extends ViewDataBinding {
    public final AppCompatImageView firstImage;
    public final AppCompatImageView secondImage;
    public final RelativeLayout container;

    /**
     * The FragmentContainerView argument is received but stored nowhere, so only the two images
     * and the container are reachable.
     */
    public FragmentHostBinding(Object binding, View root,
            int localFieldCount,AppCompatImageView firstImage, AppCompatImageView secondImage,
            FragmentContainerView fragmentContainerView, RelativeLayout container) {

        super(binding, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.container = container;

    }
}
