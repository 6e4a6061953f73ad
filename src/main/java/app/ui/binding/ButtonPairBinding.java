/*
 * Holds references to a button and an image close button of a small layout; the FrameLayout
 * argument is accepted but not stored, so this binding gives no way to reach it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBinding extends ViewDataBinding {

    public final Button button;

    public final AppCompatImageButton closeButton;

    public ButtonPairBinding(Object obj, View view, int i, Button button, AppCompatImageButton appCompatImageButton, FrameLayout frameLayout) {
        super(obj, view, i);
        this.button = button;
        this.closeButton = appCompatImageButton;
    }
}
