/*
 * Binds a title string and a click listener onto a three-view row. Each setter stores its value in
 * the superclass field, sets one bit in dirtyFlags and asks for a rebind. executeBindings then
 * reads and clears the bits under the lock and applies only what changed. Bit 1 marks the title,
 * bit 2 the listener and bit 4 a full refresh.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActionRowTextBinding extends SearchItemBinding {
    public long dirtyFlags;

    public ActionRowTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots, with no includes and no id table, so each view is found by its binding tag:
        // slot 0 is the root layout, slot 1 the arrow and slot 2 the title.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private ActionRowTextBinding(DataBindingComponent bindingComponent, View view, Object[] arr) {
        super(bindingComponent, view, 0,
                (AppCompatImageView) arr[1],
                (RelativeLayout) arr[0],
                (AppCompatTextView) arr[2]);
        this.dirtyFlags = -1L;
        this.arrow.setTag(null);
        this.layout.setTag(null);
        this.title.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces the -1 set above with 4, so the first executeBindings applies both the listener
        // and the title even if no setter was called.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        String str;
        View.OnClickListener listener;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str2 = this.mTitle;
        View.OnClickListener clickListener = this.mClickListener;
        // Example: after only setTitle, j is 1, so j & 5 is 1 and the text is set, while j & 6 is
        // 0 and the listener is left alone. After invalidateAll, j is 4 and both branches run.
        long j2 = 5 & j;
        if ((j & 6) != 0) {
            listener = clickListener;
            str = str2;
            this.arrow.setOnClickListener(listener);
        } else {
            str = str2;
            listener = clickListener;
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.title, str);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // app.ui.binding.SearchItemBinding
    public void setClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override // app.ui.binding.SearchItemBinding
    public void setTitle(@Nullable String str) {
        this.mTitle = str;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
}
