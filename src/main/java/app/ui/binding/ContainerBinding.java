/*
 * Base binding exposing one LinearLayout, named as the form container, which a generated subclass
 * passes in after the binding component, root view and local field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llFormContainer;

    public ContainerBinding(@NonNull Object obj, @NonNull View view, int i,
                            LinearLayout linearLayout) {
        super(obj, view, i);
        this.llFormContainer = linearLayout;
    }
}
