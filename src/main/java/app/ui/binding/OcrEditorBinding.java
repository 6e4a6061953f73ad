/*
 * Binds a layout with a LinearLayout root to the eleven views RecognizeBinding2's constructor
 * takes, among them a ScrollBoxImageView, a SelectionEditText, a NoneScrollView and two Space
 * views. The public constructor asks mapBindings for 12 slots: 0 for the root and 1 to 11 from
 * viewIds. The private constructor casts each slot by position. No variables are bound, so
 * invalidation and execution only set and clear the pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.zaltevio.recognize.ui.fragment.ocr.NoneScrollView;
import com.zaltevio.recognize.ui.fragment.ocr.ScrollBoxImageView;
import com.zaltevio.recognize.ui.fragment.ocr.SelectionEditText;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class OcrEditorBinding extends RecognizeBinding2 {

    /**
     * Each view id maps to its slot index. An index must agree with the type the private
     * constructor casts that slot to.
     */
    public static final SparseIntArray viewIds;

    /**
     * Starts with every bit set, so a fresh instance reports pending bindings until
     * executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131297348, 1);
        viewIds.put(2131297813, 2);
        viewIds.put(2131296413, 3);
        viewIds.put(2131297903, 4);
        viewIds.put(2131297404, 5);
        viewIds.put(2131298394, 6);
        viewIds.put(2131297338, 7);
        viewIds.put(2131296637, 8);
        viewIds.put(2131296816, 9);
        viewIds.put(2131296571, 10);
        viewIds.put(2131298378, 11);
    }

    public OcrEditorBinding(DataBindingComponent bindingComponent, View root) {
        // The 12 slots are the root plus the eleven ids in viewIds; null means there are no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    private OcrEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order to fit RecognizeBinding2's parameters; slot 3, the
        // ScrollBoxImageView, comes first.
        super(bindingComponent, root, 0, (ScrollBoxImageView) bindings[3], (TextView) bindings[10], (CheckBox) bindings[8], (SelectionEditText) bindings[9], (LinearLayout) bindings[7], (ConstraintLayout) bindings[1], (LinearLayout) bindings[5], (NoneScrollView) bindings[2], (Space) bindings[4], (Space) bindings[11], (RoundRectView) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets DataBindingUtil return this instance for the
        // same view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions bound, this just clears the flag, so hasPendingBindings turns
            // false.
            this.mDirtyFlags = 0;
        }
    }
}
