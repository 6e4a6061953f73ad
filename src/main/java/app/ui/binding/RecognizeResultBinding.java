/*
 * Concrete binding for a recognition-result screen with a seek bar, two progress bars, image
 * buttons, image views, panels and text views. The public constructor has mapBindings walk the
 * root once and fill a 25-slot array using viewIdMap. The private constructor then casts the slots
 * and passes them to PlayerBindingBase in that class's parameter order, not in slot order. No
 * variables are bound, so dirtyFlags only marks whether a rebind is pending, and executeBindings
 * just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.pytorch.R;

public class RecognizeResultBinding extends PlayerBindingBase {

    // View ids mapped to their slot in the bindings array
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Set to -1 until the constructor's invalidateAll sets it to 1; hasPendingBindings treats any
     * nonzero value as pending.
     */
    public long dirtyFlags = -1L;

    static {
        // Slots start at 1 because slot 0 is the root RelativeLayout, which the constructor reads
        // without this map.
        viewIdMap.put(2131297939, 1);
        viewIdMap.put(2131297927, 2);
        // Library R ids and raw ids are mixed; only the slot each id resolves to matters to the
        // constructor.
        viewIdMap.put(R.id.start, 3);
        viewIdMap.put(2131296537, 4);
        viewIdMap.put(2131297691, 5);
        viewIdMap.put(2131297690, 6);
        viewIdMap.put(2131297622, 7);
        viewIdMap.put(2131297681, 8);
        viewIdMap.put(2131296409, 9);
        viewIdMap.put(2131296385, 10);
        viewIdMap.put(2131297301, 11);
        viewIdMap.put(2131296683, 12);
        viewIdMap.put(2131296866, 13);
        viewIdMap.put(2131297428, 14);
        viewIdMap.put(2131297309, 15);
        viewIdMap.put(2131296384, 16);
        viewIdMap.put(R.id.title, 17);
        viewIdMap.put(2131296390, 18);
        viewIdMap.put(2131296389, 19);
        viewIdMap.put(2131298368, 20);
        viewIdMap.put(2131296536, 21);
        viewIdMap.put(2131296410, 22);
        viewIdMap.put(2131296728, 23);
        viewIdMap.put(2131298048, 24);
    }

    public RecognizeResultBinding(DataBindingComponent bindingComponent, View root) {
        // 25 is slot 0 plus the 24 mapped ids; a slot whose id is not found stays null, and its
        // cast passes the null on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, viewIdMap));
    }

    private RecognizeResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go out of numeric order to match PlayerBindingBase: for example, slot 16 is passed
        // first and slot 1, the FrameLayout, near the end. Each cast must match the view's real
        // type, or a ClassCastException is thrown during construction.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[16], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[19], (LinearLayout) bindings[18], (ProgressBar) bindings[9], (SeekBar) bindings[22], (AppCompatImageButton) bindings[21], (AppCompatImageButton) bindings[4], (TextView) bindings[12], (TextView) bindings[23], (AppCompatImageView) bindings[13], (LinearLayout) bindings[11], (RelativeLayout) bindings[15], (ProgressBar) bindings[14], (AppCompatImageView) bindings[7], (TextView) bindings[8], (TextView) bindings[6], (LinearLayout) bindings[5], (AppCompatImageView) bindings[3], (LinearLayout) bindings[2], (FrameLayout) bindings[1], (TextView) bindings[17], (TextView) bindings[24], (TextView) bindings[20], 1);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Tagging the root under the dataBinding key lets the library map the view back to this
        // binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first pass; executeBindings then clears the flag.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, resetting the flag completes the rebind.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
