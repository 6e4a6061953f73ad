/*
 * Binds a grid item layout whose single variable is a click listener shared by four of its views.
 * The constructor maps ten slots (id-bearing views in 5–9, tag-located ones in 0–4), passes them
 * to ConstraintListBinding, clears the tags and requests a full rebind with bit 0x2.
 * setClickListener stores the listener, raises bit 0x1 and requests another rebind;
 * executeBindings then copies and resets the flags and, when either bit is set, installs the
 * current listener on rootLayout, firstIcon, secondIcon and captionText.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;

public class ItemGridBinding extends ConstraintListBinding {
    /**
     * Id-to-slot table; for example third_recyclerView goes to bindings[8] and is passed as the
     * second RecyclerView.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_layout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.flash_icon, 7);
        sViewsWithIds.put(R.id.third_recyclerView, 8);
        sViewsWithIds.put(R.id.more_icon, 9);
    }

    public long mDirtyFlags = -1L;

    public ItemGridBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ItemGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[7]
        );
        this.rootLayout.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.captionText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // The field is written before the flag is raised, so the pass that sees bit 0x1 reads this
        // listener.
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers registered on this binding that bindable property id 1 changed.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // 0x1: listener changed, 0x2: full rebind
        if ((dirtyFlags & 0x3L) != 0) {

                this.rootLayout.setOnClickListener(clickListener);
                this.firstIcon.setOnClickListener(clickListener);
                this.secondIcon.setOnClickListener(clickListener);
                this.captionText.setOnClickListener(clickListener);
        }
    }
}
