/*
 * Binds a bar layout that embeds an included title layout, pushing one title string and one click
 * listener into its views. The public constructor has mapBindings collect four slots, with the
 * included title binding in slot 2, and passes them to the superclass. Each setter stores its
 * value, sets a dirty bit under the lock and requests a rebind. executeBindings later reads and
 * clears the bits, then applies only what changed. The bits are 2 for the title, 4 for the
 * listener and 8 for a full invalidate.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.zaltevio.recognize.ui.view.ComparisonImageView;

public class ComparisonBinding4 extends ComparisonBarBinding {

	public static final IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;

	static {
		IncludedLayouts includes = new IncludedLayouts(4);
		sIncludes = includes;
		// The include sits inside the view in slot 0, and its binding is placed in slot 2 of the
		// bindings array.
		includes.setIncludes(0, new String[] { "layout_title" }, new int[] { 2 },
				new int[] { R.layout.layout_title });
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131296655, 3);
	}

	/**
	 * Starts with every bit set, so all values count as dirty until the constructor's
	 * invalidateAll narrows the flags to bit 8.
	 */
	public long mDirtyFlags = -1L;

	public ComparisonBinding4(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private ComparisonBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1, (AppCompatTextView) bindings[1], (ComparisonImageView) bindings[3],
				(SearchItemBinding) bindings[2]);
		this.titleText.setTag((Object) null);
		SearchItemBinding searchItemBinding = this.titleLayout;
		if (searchItemBinding != null) {
			// Linking the child back to this binding routes the child's rebind requests through
			// this parent.
			searchItemBinding.mContainingBinding = this;
		}
		((RelativeLayout) bindings[0]).setTag((Object) null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included title binding also counts; it is checked after the lock is
		// released.
		if (this.titleLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 8;
		}
		this.titleLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public void setClickListener(View.OnClickListener onClickListener) {
		this.mClickListener = onClickListener;
		synchronized (this) {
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
		// Mask 10 is title bit 2 or full bit 8, and mask 12 is listener bit 4 or bit 8. After only
		// setTitle the flags are 2, so 2 & 10 = 2 pushes the title while 2 & 12 = 0 leaves the
		// listeners alone.
		long titleDirty = dirtyFlags & 10;
		long listenerDirty = dirtyFlags & 12;
		if (listenerDirty != 0) {
			boundTitle = title;
			boundListener = clickListener;
			this.titleText.setOnClickListener(boundListener);
			this.titleLayout.setClickListener(boundListener);
		} else {
			boundTitle = title;
			boundListener = clickListener;
		}
		if (titleDirty != 0) {
			this.titleLayout.setTitle(boundTitle);
		}
		// Flushes the child in this same pass, so the title and listener just handed to it reach
		// its views.
		this.titleLayout.executePendingBindings();
	}
}
