/*
 * Binds a ten-button number pad layout through the data-binding library. The public constructor
 * maps the view tree into an 11-slot array. The private one hands the buttons to the parent,
 * registers this binding on the root view and marks everything dirty. The layout has no binding
 * expressions, so executeBindings only clears the pending flags.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ButtonPanelBinding extends NumberPadBinding {
    public long dirtyFlags = -1L;

    public ButtonPanelBinding(DataBindingComponent component, View view) {
        // No id-to-index map is passed, so all 11 slots come from binding tags: slot 0 is the root
        // LinearLayout and slots 1 to 10 are the buttons.
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, null));
    }

    private ButtonPanelBinding(DataBindingComponent component, View view, Object[] bindingObjects) {
        super(component, view, 0, (Button) bindingObjects[1], (Button) bindingObjects[2],
                (Button) bindingObjects[4], (Button) bindingObjects[5], (Button) bindingObjects[3],
                (Button) bindingObjects[10], (Button) bindingObjects[7], (Button) bindingObjects[8],
                (Button) bindingObjects[6], (Button) bindingObjects[9]);
        // The mapping tags are cleared only after the parent has stored the buttons; the root then
        // gets the library's dataBinding tag so the binding can be found from the view.
        numberButtonOne.setTag(null);
        numberButtonTwo.setTag(null);
        numberButtonThree.setTag(null);
        numberButtonFour.setTag(null);
        numberButtonFive.setTag(null);
        numberButtonSix.setTag(null);
        numberButtonSeven.setTag(null);
        numberButtonEight.setTag(null);
        numberButtonNine.setTag(null);
        numberButtonZero.setTag(null);
        ((LinearLayout) bindingObjects[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Read and reset under the lock, so a flag raised on another thread lands either in this
        // pass or in the next one and is not lost.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
