/*
 * Binds a button layout that has no binding expressions. The constructor fills a 6-slot view
 * array, passes five views to RoundButtonBinding and tags the root with this binding. A bind pass
 * only clears the single dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class RoundButtonsBinding extends RoundButtonBinding  {

    /**
     * Slots 1 to 5 are filled by view id. Slot 0 is the root FrameLayout, cast in the constructor.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.button_pause, 1);
        viewIdMap.put(R.id.prev_image, 2);
        viewIdMap.put(R.id.next_text, 3);
        viewIdMap.put(R.id.prev_button, 4);
        viewIdMap.put(R.id.next_button, 5);
    }
    /**
     * Only bit 1 is ever set. The initial -1 is replaced by the invalidateAll call at the end of
     * the constructor.
     */
    public long dirtyFlags = -1L;
    public RoundButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the array length, indices 0 to 5, matching the largest slot in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }
    private RoundButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundRectView) bindings[4]
            , (RoundRectView) bindings[5]
            , (ImageButton) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction or invalidateAll until executeBindings runs. After that it
     * stays false, since no setter here sets a bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to push to the views, so a pass only clears the flag, under the same
        // lock that guards every other read and write of it.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
