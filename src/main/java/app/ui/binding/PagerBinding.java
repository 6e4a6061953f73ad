/*
 * Attaches one click listener to four button views of a pager screen and passes the pager, image
 * and labels to the base class. mapBindings fills nine slots: slots 1 to 4 are found through
 * binding tags and slots 5 to 8 through viewIdToIndex. setClickListener sets bit 1 and schedules a
 * rebind. executeBindings then sets the same listener on the delete, edit, identify and share
 * views together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.hd.rectificationlib.R;

public class PagerBinding extends PagerBindingBase {

    /**
     * Covers only slots 5 to 8; the four button slots are absent here because those views are
     * located by their binding tags.
     */
    public static final SparseIntArray viewIdToIndex;

    // Bit 1 marks a new click listener, bit 2 a full rebind.
    public long dirtyFlags;

    @SuppressWarnings("UnusedDeclaration")
    public PagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdToIndex));
    }

    // Receives the views mapped once by the public constructor.
    private PagerBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, 0, (LinearLayout) objArr[3], (LinearLayout) objArr[1], (ConstraintLayout) objArr[2], (LinearLayout) objArr[4], (AppCompatImageView) objArr[7], (TextView) objArr[8], (TextView) objArr[6], (ViewPager) objArr[5]);
        this.dirtyFlags = -1;
        // These four tags served only to locate the buttons during mapping and are reset to null
        // once the fields hold the views.
        this.deleteButton.setTag((Object) null);
        this.editButton.setTag((Object) null);
        this.identifyButton.setTag((Object) null);
        this.shareButton.setTag((Object) null);
        ((LinearLayout) objArr[0]).setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        View.OnClickListener onClickListener;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        onClickListener = this.clickListener;
        // Both bits lead to the same work. A full rebind (2) and a new listener (1) each attach
        // the listener to all four buttons again, so there is no partial update; with both
        // pending, 3 & 3 is 3 and the buttons are updated once.
        if ((dirtyFlags & 3) != 0) {
            this.deleteButton.setOnClickListener(onClickListener);
            this.editButton.setOnClickListener(onClickListener);
            this.identifyButton.setOnClickListener(onClickListener);
            this.shareButton.setOnClickListener(onClickListener);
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
            // Assigning instead of OR-ing drops a pending listener bit. That does no harm, because
            // bit 2 alone passes the mask in executeBindings.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(2131298436, 5);
        viewIdToIndex.put(R.id.tv_text, 6);
        viewIdToIndex.put(2131297234, 7);
        viewIdToIndex.put(2131298173, 8);
    }
}
