/*
 * Binds a list page with a RecyclerView, text views, an icon and an included title layout, pushing
 * one title and one click listener. mapBindings fills nine slots, with the included header binding
 * in slot 3. The setters store a value, set a bit under the lock and request a rebind.
 * executeBindings reads and clears the bits, then applies only the changed values to the title
 * text and the header binding. The bits are 2 for the title, 4 for the listener and 8 for a full
 * invalidate.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTitleBinding2 extends RecyclerPageBinding2 {

	public static final IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;

	static {
		IncludedLayouts includes = new IncludedLayouts(9);
		sIncludes = includes;
		// The include is nested in the LinearLayoutCompat in slot 1, and its binding fills slot 3.
		includes.setIncludes(1, new String[] { "layout_title" }, new int[] { 3 },
				new int[] { R.layout.layout_title });
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131297217, 4);
		sViewsWithIds.put(2131298228, 5);
		sViewsWithIds.put(2131298196, 6);
		sViewsWithIds.put(2131298202, 7);
		sViewsWithIds.put(2131297782, 8);
	}

	/**
	 * Starts with every bit set, so all values count as dirty until the first executeBindings.
	 */
	public long mDirtyFlags = -1L;

	public RecyclerTitleBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	private RecyclerTitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1, (AppCompatTextView) bindings[2], (AppCompatImageView) bindings[4],
				(RecyclerView) bindings[8], (SearchItemBinding) bindings[3], (AppCompatTextView) bindings[6],
				(AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5]);
		titleText.setTag(null);
		((RelativeLayout) bindings[0]).setTag(null);
		((LinearLayoutCompat) bindings[1]).setTag(null);
		SearchItemBinding searchItemBinding = headerLayout;
		if (searchItemBinding != null) {
			// Links the header to this binding so its rebind requests go through the parent.
			searchItemBinding.mContainingBinding = this;
		}
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// The header binding's pending work also counts; it is checked after the lock is released.
		if (headerLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 8;
		}
		// Cascades the full invalidate so the header rebinds all of its values.
		headerLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public void setClickListener(View.OnClickListener onClickListener) {
		this.mClickListener = onClickListener;
		synchronized (this) {
			mDirtyFlags |= 4;
		}
		notifyPropertyChanged(2);
		requestRebind();
	}

	@Override
	public void setTitle(String str) {
		this.mTitle = str;
		synchronized (this) {
			// Bit 2 marks the title. The flags are changed under the lock that executeBindings
			// uses to read and reset them.
			mDirtyFlags |= 2;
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
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String title = this.mTitle;
		View.OnClickListener clickListener = this.mClickListener;
		// After invalidateAll the flags are 8, and 8 & 10 and 8 & 12 are both non-zero, so the
		// title and listener are both pushed. After only setTitle the flags are 2, which passes
		// mask 10 but not mask 12.
		long titleDirty = dirtyFlags & 10;
		long listenerDirty = dirtyFlags & 12;
		if (listenerDirty != 0) {
			boundTitle = title;
			boundListener = clickListener;
			this.titleText.setOnClickListener(boundListener);
			this.headerLayout.setClickListener(boundListener);
		} else {
			boundTitle = title;
			boundListener = clickListener;
		}
		if (titleDirty != 0) {
			this.headerLayout.setTitle(boundTitle);
		}
		// Flushes the header in the same pass, so the values just handed to it reach its views.
		this.headerLayout.executePendingBindings();
	}
}
