/*
 * Maps an eleven-slot view array for a banner-and-search layout and passes ten typed views to the
 * base class; no data or listeners are bound. The private constructor clears the top
 * LinearLayout's tag, stores this binding on the root and marks everything dirty. executeBindings
 * only resets the flag, so a rebind pass has no visible effect on the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.zaltevio.frame.views.ClearEditTextView;
import com.cylavio.wenldbanner.CylavioBanner;

public class BannerSearchBinding extends BannerBindingBase {

    /**
     * Ids for slots 1 to 10. The superclass receives the slots in a different order from their
     * indexes, so any change here must be matched by the casts in the private constructor.
     */
    public static final SparseIntArray viewIdToIndex;

    public long dirtyFlags;

    @SuppressWarnings("UnusedDeclaration")
    public BannerSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdToIndex));
    }

    // Receives the views mapped once by the public constructor.
    private BannerSearchBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        // Each cast must match the type of the view found at that slot index; a mismatch throws
        // ClassCastException when the binding is created.
        super(bindingComponent, root, 0, (CylavioBanner) objArr[3], (RelativeLayout) objArr[9], (LinearLayout) objArr[6], (TextView) objArr[10], (ClearEditTextView) objArr[5], (ImageView) objArr[8], (Space) objArr[1], (Space) objArr[2], (TextView) objArr[4], (TextView) objArr[7]);
        this.dirtyFlags = -1;
        ((LinearLayout) objArr[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(2131297901, 1);
        viewIdToIndex.put(2131297902, 2);
        viewIdToIndex.put(2131296386, 3);
        viewIdToIndex.put(2131298254, 4);
        viewIdToIndex.put(2131296803, 5);
        viewIdToIndex.put(2131296538, 6);
        viewIdToIndex.put(2131298261, 7);
        viewIdToIndex.put(2131297283, 8);
        viewIdToIndex.put(2131296427, 9);
        viewIdToIndex.put(2131296586, 10);
    }
}
