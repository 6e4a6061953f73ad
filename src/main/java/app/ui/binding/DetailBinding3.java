/*
 * Binds a sixteen-slot detail layout that has no binding expressions, so its only dirty bit is the
 * invalidate bit and executeBindings just clears it. The real work happens at construction:
 * mapBindings resolves the views, the private constructor passes fifteen of them by index to
 * CardListBinding, and the root gets tagged with this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.hd.rectificationlib.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class DetailBinding3 extends CardListBinding {

    /**
     * Value 1 means a rebind is pending. Read and written under this object's monitor.
     */
    public long mDirtyFlags;

    public static final SparseIntArray sViewsWithIds;

    public DetailBinding3(DataBindingComponent bindingComponent, View view) {
        // Sixteen slots: index 0 is read as the root ConstraintLayout, and sViewsWithIds fills
        // indices 1 to 15.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to push to views; clearing the flags is what lets
            // hasPendingBindings return false afterwards.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private DetailBinding3(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Arguments follow the superclass parameter order, not index order. Each cast must match
        // the view type the layout declares for that id, or construction fails with
        // ClassCastException.
        super(bindingComponent, view, 0, (TextView) objArr[14], (CardView) objArr[2], (ImageView) objArr[1], (ShapeableImageView) objArr[3], (Group) objArr[4], (ImageView) objArr[10], (ImageView) objArr[11], (ConstraintLayout) objArr[7], (RecyclerView) objArr[6], (Space) objArr[15], (TextView) objArr[8], (TextView) objArr[9], (TextView) objArr[12], (TextView) objArr[13], (RoundRectView) objArr[5]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        // Maps layout ids to array slots. R.id.top comes from the org.pytorch R class, while the
        // other ids come from the library's own R class.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.description_container, 1);
        sViewsWithIds.put(R.id.description_card, 2);
        sViewsWithIds.put(R.id.description_image, 3);
        sViewsWithIds.put(R.id.description_group, 4);
        sViewsWithIds.put(R.id.rectificationImage, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.next, 7);
        sViewsWithIds.put(R.id.descriptionTitle, 8);
        sViewsWithIds.put(R.id.rectificationTypeText, 9);
        sViewsWithIds.put(R.id.rectificationTypeName, 10);
        sViewsWithIds.put(R.id.workTimeText, 11);
        sViewsWithIds.put(R.id.workTimeName, 12);
        sViewsWithIds.put(R.id.warrantyPeriodText, 13);
        sViewsWithIds.put(R.id.btn, 14);
        sViewsWithIds.put(org.pytorch.R.id.top, 15);
    }
}
