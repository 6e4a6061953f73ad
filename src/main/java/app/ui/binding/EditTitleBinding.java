/*
 * Binds a page header that holds an edit field, icons, text views and an included title layout.
 * mapBindings collects ten slots, placing the included title binding in slot 5, and the superclass
 * stores them. invalidateAll marks bit 8 and cascades into the header binding. executeBindings
 * reads and clears the flags under the lock, then writes to the header binding and flushes it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

public class EditTitleBinding extends PageHeaderBinding {

	public static final IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;

	static {
		IncludedLayouts includes = new IncludedLayouts(10);
		sIncludes = includes;
		// The include lives inside the LinearLayoutCompat in slot 1, and its binding fills slot 5.
		includes.setIncludes(1, new String[] { "layout_title" }, new int[] { 5 },
				new int[] { R.layout.layout_title });
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131297217, 6);
		sViewsWithIds.put(2131298227, 7);
		sViewsWithIds.put(2131298145, 8);
		sViewsWithIds.put(2131296814, 9);
	}

	/**
	 * All bits are set at first, so the binding counts as dirty until the first executeBindings
	 * clears the flags.
	 */
	public long mDirtyFlags = -1L;

	public EditTitleBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	private EditTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1, (AppCompatTextView) bindings[4], (AppCompatEditText) bindings[9],
				(AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3],
				(AppCompatImageView) bindings[6], (SearchItemBinding) bindings[5],
				(AppCompatTextView) bindings[8], (AppCompatTextView) bindings[7]);
		// Clearing these tags removes the markers mapBindings used to find the views; the fields
		// still hold the views.
		titleText.setTag(null);
		leftIcon.setTag(null);
		rightIcon.setTag(null);
		((RelativeLayout) bindings[0]).setTag(null);
		((LinearLayoutCompat) bindings[1]).setTag(null);
		SearchItemBinding searchItemBinding = headerLayout;
		if (searchItemBinding != null) {
			// The parent link makes the header's rebind requests go through this binding.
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
		// The header's own pending work also counts, and it is checked outside the lock.
		if (headerLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 8 is the only bit this class ever sets, and it satisfies the title mask in
			// executeBindings.
			mDirtyFlags = 8;
		}
		headerLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Both 8, set by invalidateAll, and the initial -1 pass mask 10. So each full rebind sets
		// the header title to null; no stored title is read here.
		long titleDirty = dirtyFlags & 10;
		if (titleDirty != 0) {
			this.headerLayout.setTitle((String) null);
		}
		this.headerLayout.executePendingBindings();
	}
}
