/*
 * Creates the binding for fragment_water_loaction from its root. Four ids fill slots 1..4, slot 0
 * is the root, and the private constructor casts them and hands them to RotatableImageBinding. The
 * flag methods follow the usual rebind cycle with no bound values, so executeBindings only resets
 * the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import com.zaltevio.recognize.R;
import com.zaltevio.recognize.ui.view.RotationLayout;
import com.zaltevio.recognize.ui.view.TouchLayout2;

/**
 * Binding of layout fragment_water_loaction, which the main DataBinderMapperImpl names: LocationWaterFragment reads it as
 * its RotatableImageBinding (the root RotationLayout, its TouchLayout2, the location icon and the date and place texts).
 */
public class FragmentWaterLoactionBinding extends RotatableImageBinding {
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.id_7f090701, 1);
        viewsWithIds.put(R.id.iv_location, 2);
        viewsWithIds.put(R.id.id_7f09073a, 3);
        viewsWithIds.put(R.id.id_7f090768, 4);
    }

    public FragmentWaterLoactionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 5 is the root plus the four listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private FragmentWaterLoactionBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The root itself (slot 0) is passed as the RotationLayout, so this layout's root must be
        // a RotationLayout or the cast throws. Slot 2, the location icon, goes first because the
        // base constructor takes the image before the layouts.
        super(bindingComponent, root, 0, (ImageView) views[2], (RotationLayout) views[0], (TouchLayout2) views[1],
                (TextView) views[3], (TextView) views[4]);
        rotateLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
