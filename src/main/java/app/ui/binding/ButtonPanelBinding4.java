/*
 * Binds a ten-slot layout whose five tagged child views share one click listener. setClickHandler
 * stores the listener and sets a dirty bit, and invalidateAll sets another. requestRebind then has
 * the data binding framework call executeBindings, which clears the bits under the object lock and
 * attaches the listener. The root view holds this binding under the dataBinding tag key.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.rectificationlib.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class ButtonPanelBinding4 extends ShapeCardBinding {

    /**
     * Dirty bits: 2 means the click handler changed and 4 means everything is invalid. Read and
     * written under this object's monitor.
     */
    public long mDirtyFlags;

    public static final SparseIntArray sViewsWithIds;

    public ButtonPanelBinding4(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a ten-element array, which the private constructor below unpacks by
        // index; sViewsWithIds supplies slots 6 to 9.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long j10;
        // The bits are copied and cleared in one locked step, so a setter that runs meanwhile sets
        // its bit again for the next pass and is not lost.
        synchronized (this) {
            j10 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.mClickHandler;
        // 6 is the mask 2|4. Trace: construction leaves 4 and setClickHandler makes it 6. Either
        // bit sends the current listener, which may be null, to all five views.
        if ((j10 & 6) != 0) {
            this.btnOk.setOnClickListener(onClickListener);
            this.tvTitle.setOnClickListener(onClickListener);
            this.folderName.setOnClickListener(onClickListener);
            this.ivFolder.setOnClickListener(onClickListener);
            this.folderEmpty.setOnClickListener(onClickListener);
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
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setClickHandler( View.OnClickListener onClickListener) {
        this.mClickHandler = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    private ButtonPanelBinding4(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (AppCompatImageButton) objArr[1], (TextView) objArr[2], (AppCompatTextView) objArr[5], (ConstraintLayout) objArr[6], (RoundRectView) objArr[9], (AppCompatImageView) objArr[4], (RecyclerView) objArr[8], (RelativeLayout) objArr[7], (TextView) objArr[3]);
        // invalidateAll replaces this with 4 at the end of the constructor, so the first pass
        // applies whatever mClickHandler holds.
        this.mDirtyFlags = -1L;
        this.btnOk.setTag(null);
        this.tvTitle.setTag(null);
        this.folderName.setTag(null);
        this.ivFolder.setTag(null);
        ((RelativeLayout) objArr[0]).setTag(null);
        this.folderEmpty.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.nameLayout, 6);
        sViewsWithIds.put(2131297729, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.title, 9);
    }
}
