/*
 * Binds a rounded image card whose title layout is included in a RelativeLayout container, pushing
 * one title and one click listener. mapBindings fills nine slots, with the included title binding
 * in slot 4, and the superclass stores the views. setTitle and setClickListener each store a
 * value, set a bit under the lock and request a rebind. executeBindings reads and clears the bits,
 * then applies only the changed values. Bit 2 is the title, bit 4 the listener and bit 8 a full
 * invalidate.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class ImageTitleBinding extends ShapeActionBinding {

	public static final IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;

	static {
		IncludedLayouts includes = new IncludedLayouts(9);
		sIncludes = includes;
		// The include is nested in the container in slot 1, and its binding goes to slot 4.
		includes.setIncludes(1, new String[] { "layout_title" }, new int[] { 4 },
				new int[] { R.layout.layout_title });
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131297237, 5);
		sViewsWithIds.put(2131297245, 6);
		sViewsWithIds.put(2131298195, 7);
		sViewsWithIds.put(2131296847, 8);
	}

	/**
	 * Starts with all bits set, so everything is dirty until the first executeBindings.
	 */
	public long mDirtyFlags = -1L;

	public ImageTitleBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	private ImageTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1, (AppCompatTextView) bindings[3], (RoundRectView) bindings[8],
				(AppCompatImageView) bindings[2], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[6],
				(RelativeLayout) bindings[1], (SearchItemBinding) bindings[4], (AppCompatTextView) bindings[7]);
		this.titleText.setTag((Object) null);
		this.firstIcon.setTag((Object) null);
		((RelativeLayout) bindings[0]).setTag((Object) null);
		this.container.setTag((Object) null);
		SearchItemBinding searchItemBinding = this.titleLayout;
		if (searchItemBinding != null) {
			// Linked so the included title binding's rebind requests pass through this binding.
			searchItemBinding.mContainingBinding = this;
		}
		root.setTag(R.id.dataBinding, this);
		// Marks every bound value dirty at construction, so the first rebind pushes both the title
		// and the listener.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		if (this.titleLayout.hasPendingBindings()) {
			// Pending work in the included title binding also counts; it is checked outside the
			// lock.
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 8;
		}
		// Cascades the full invalidate so the included layout also rebinds from scratch.
		this.titleLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public void setClickListener(View.OnClickListener onClickListener) {
		this.mClickListener = onClickListener;
		synchronized (this) {
			// Bit 4 marks the listener. The flags are changed under the lock because
			// executeBindings reads and resets them there.
			this.mDirtyFlags |= 4;
		}
		notifyPropertyChanged(2);
		requestRebind();
	}

	@Override
	public void setTitle(String str) {
		this.mTitle = str;
		synchronized (this) {
			this.mDirtyFlags |= 2;
		}
		notifyPropertyChanged(7);
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		String boundTitle;
		View.OnClickListener boundListener;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		String title = this.mTitle;
		View.OnClickListener clickListener = this.mClickListener;
		long titleDirty = dirtyFlags & 10;
		// After only setClickListener the flags are 4, so 4 & 12 = 4 sets the listener on the
		// title text, the first icon and the included title, while 4 & 10 = 0 skips the title.
		long listenerDirty = dirtyFlags & 12;
		if (listenerDirty != 0) {
			boundTitle = title;
			boundListener = clickListener;
			this.titleText.setOnClickListener(boundListener);
			this.firstIcon.setOnClickListener(boundListener);
			this.titleLayout.setClickListener(boundListener);
		} else {
			boundTitle = title;
			boundListener = clickListener;
		}
		if (titleDirty != 0) {
			this.titleLayout.setTitle(boundTitle);
		}
		// Flushes the included binding now, so values given to it in this pass reach its views.
		this.titleLayout.executePendingBindings();
	}
}
