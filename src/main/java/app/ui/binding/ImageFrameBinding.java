/*
 * Shares one click listener across three image views inside a FrameLayout. setClickListener stores
 * the listener and sets a dirty bit, and requestRebind schedules a pass that runs executeBindings,
 * which attaches the listener to all three icons. No id table is passed to mapBindings, so all
 * four slots are found through binding tags.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class ImageFrameBinding extends ThreeImageBinding {

    // Bit 1 marks a new click listener, bit 2 a full rebind.
    public long dirtyFlags;

    @SuppressWarnings("UnusedDeclaration")
    public ImageFrameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private ImageFrameBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, 0, (AppCompatImageView) objArr[1], (AppCompatImageView) objArr[3], (AppCompatImageView) objArr[2]);
        this.dirtyFlags = -1;
        // Clears the binding tags that mapBindings used to locate the icons, so the views carry no
        // leftover tag afterwards.
        this.iconFirst.setTag((Object) null);
        this.iconSecond.setTag((Object) null);
        this.iconThird.setTag((Object) null);
        ((FrameLayout) objArr[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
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
        onClickListener = this.mClickListener;
        // Mask 3 covers both bits. After invalidateAll the flags are 2, and 2 & 3 is 2; after
        // setClickListener alone they are 1. Either way the current listener, which may be null,
        // is attached again.
        if ((dirtyFlags & 3) != 0) {
            this.iconFirst.setOnClickListener(onClickListener);
            this.iconSecond.setOnClickListener(onClickListener);
            this.iconThird.setOnClickListener(onClickListener);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Observers are notified before the rebind is scheduled; the listener reaches the views
        // only later, in executeBindings.
        notifyPropertyChanged(1);
        requestRebind();
    }
}
