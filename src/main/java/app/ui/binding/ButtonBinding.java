/*
 * Abstract data-binding base for a layout with one image button and two text views, kept as final
 * public fields that subclasses and callers read directly.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding extends ViewDataBinding {
    public ButtonBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageButton button, android.widget.TextView leftText
            , android.widget.TextView rightText) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.leftText = leftText;
        this.rightText = rightText;
        // btnDelete and btnEdit are second names for the same button and leftText views, so a
        // change made through either name affects one view.
        this.btnDelete = button;
        this.btnEdit = leftText;
    }
    public final android.widget.ImageButton button;
    public final android.widget.TextView leftText;
    public final android.widget.TextView rightText;
    // The place row's delete and edit buttons (vm_history_location), as HistoryLocationFragment reads them.
    public final android.widget.ImageButton btnDelete;
    public final android.widget.TextView btnEdit;

}
