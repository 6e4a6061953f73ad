/*
 * Keeps final references to the images, texts, container and divider of a layout built around a
 * rounded-rectangle shape view. The constructor passes the root to ViewDataBinding and stores the
 * other views in fields; there are no bindable variables or setters here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class RoundAvatarBinding extends ViewDataBinding {

    public final AppCompatImageView imageOne;

    public final AppCompatImageView imageTwo;

    public final ConstraintLayout container;

    public final AppCompatImageView imageThree;

    public final TextView textOne;

    public final TextView textTwo;

    public final AppCompatImageView imageFour;

    public final TextView textThree;

    public final View divider;

    /**
     * The RoundRectView argument is accepted but not stored, and four image views share one type,
     * so their order at the call site alone decides which field gets which.
     */
    public RoundAvatarBinding(Object bindingComponent, View view, int i, AppCompatImageView imageOne, AppCompatImageView imageTwo, ConstraintLayout container, AppCompatImageView imageThree, RoundRectView roundRect, TextView textOne, TextView textTwo, AppCompatImageView imageFour, TextView textThree, View divider) {
        super(bindingComponent, view, i);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.container = container;
        this.imageThree = imageThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.imageFour = imageFour;
        this.textThree = textThree;
        this.divider = divider;
    }
}
