/*
 * Binds a bar layout holding a button, an image button and a frame layout, with no data variables.
 * The constructor maps the views, clears their tags and registers the binding on the root.
 * invalidateAll then sets one dirty bit and requests a rebind. executeBindings only reads and
 * clears that bit, so hasPendingBindings reports false after the first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

public class ButtonBarBinding2 extends ButtonPairBinding {

    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // The bindings array finds only slot 3 by resource id through this map; the three views
        // whose tags the constructor clears come from tagged views.
        viewIndexes.put(2131296627, 3);
    }
    // state
    public long mDirtyFlags = -1L;
    public ButtonBarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }
    private ButtonBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (AppCompatImageButton) bindings[1]
            , (FrameLayout) bindings[3]
            );
        this.button.setTag(null);
        this.closeButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so any earlier bits are replaced by the single all-views bit
                // 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
