/*
 * Holds five located views, an image button and four button containers, plus the clickListener
 * layout variable. The subclass supplies the views through the constructor and implements
 * setClickListener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of {@link ToolbarButtonsBinding}: the views its layout binds, in the order the binding passes them, and the variables it sets.
 */
public abstract class ButtonBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageButton imageButton;
    @NonNull
    public final LinearLayout btnCustom;
    @NonNull
    public final LinearLayout btnExam;
    @NonNull
    public final LinearLayout btnInspiration;
    @NonNull
    public final LinearLayout btnMaterial;
    /**
     * Starts null and is declared here, but assigning it is left to the subclass's
     * setClickListener, so readers must expect null.
     */
    @Nullable
    public View.OnClickListener clickListener;

    public abstract void setClickListener(View.OnClickListener clickListener);

    /**
     * The four LinearLayout parameters share one type, so a subclass must pass them in exactly
     * this order or the buttons are silently swapped.
     */
    public ButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton imageButton
        , LinearLayout btnCustom
        , LinearLayout btnExam
        , LinearLayout btnInspiration
        , LinearLayout btnMaterial) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageButton = imageButton;
        this.btnCustom = btnCustom;
        this.btnExam = btnExam;
        this.btnInspiration = btnInspiration;
        this.btnMaterial = btnMaterial;
    }
}
