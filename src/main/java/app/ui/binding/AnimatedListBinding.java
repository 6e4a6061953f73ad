/*
 * Binds a layout whose RelativeLayout root holds a RecyclerView, a Lottie animation and several
 * text, image and container views. The public constructor resolves the views into an array through
 * the data binding library. The private constructor hands them to LottieListBinding by slot index
 * and registers itself on the root. No variables are bound, so the dirty flag only records that a
 * rebind is pending, and executeBindings simply clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public class AnimatedListBinding extends LottieListBinding {
    /**
     * Maps layout view ids to slots in the array from mapBindings; slot 0 is the root and these
     * ids fill slots 1 to 7.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(2131297671, 1);
        viewIdMap.put(2131297374, 2);
        viewIdMap.put(2131297054, 3);
        viewIdMap.put(2131298301, 4);
        viewIdMap.put(2131296604, 5);
        viewIdMap.put(2131297367, 6);
        viewIdMap.put(2131297440, 7);
    }

    public AnimatedListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private AnimatedListBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0,
                (TextView) views[5], (AppCompatImageView) views[3], (LinearLayout) views[6],
                (LinearLayout) views[2], (LottieAnimationView) views[7], (RecyclerView) views[1],
                (AppCompatTextView) views[4]);
        ((RelativeLayout) views[0]).setTag(null);
        // Stores this binding in the root's tag under the library's dataBinding key, so it can be
        // found from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
