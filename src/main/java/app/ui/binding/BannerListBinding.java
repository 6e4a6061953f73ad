/*
 * Binds a banner-and-list layout by finding its views and passing them to the base class, without
 * setting any data or listeners on them. The public constructor maps the view tree into a
 * seven-slot array. The private constructor passes the typed slots to the superclass, registers
 * this binding on the root and marks it dirty. The dirty flag only records whether a rebind pass
 * is still pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavio.wenldbanner.CylavioBanner;

public class BannerListBinding extends BannerListBindingBase {

    /**
     * Maps view ids to their slots in the array that mapBindings fills; slot 0, the
     * ConstraintLayout whose tag is cleared, is not listed here.
     */
    public static final SparseIntArray viewIdToIndex;

    public long dirtyFlags;

    @SuppressWarnings("UnusedDeclaration")
    public BannerListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdToIndex));
    }

    // Receives the views mapped once by the public constructor.
    private BannerListBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, 0, (CylavioBanner) objArr[4], (TextView) objArr[2], (ImageButton) objArr[3], (LinearLayout) objArr[1], (RecyclerView) objArr[6], (RecyclerView) objArr[5]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and schedules a pass, so hasPendingBindings reports true until
        // executeBindings clears it.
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
        sparseIntArray.put(2131297410, 1);
        viewIdToIndex.put(2131296505, 2);
        viewIdToIndex.put(2131296570, 3);
        viewIdToIndex.put(2131296386, 4);
        viewIdToIndex.put(2131297785, 5);
        viewIdToIndex.put(2131297779, 6);
    }
}
