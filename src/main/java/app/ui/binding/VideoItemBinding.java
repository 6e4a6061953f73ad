/*
 * Binds a video list item made of a rounded frame, text views, an icon, a video player and linear
 * layouts, with no includes and no bound variables. mapBindings fills eight slots: the outer
 * LinearLayout at slot 0 and the other views found by id. Dirty flags are tracked as in other
 * bindings, but executeBindings writes nothing to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.zaltevio.recognize.ui.view.CustomVideoPlayer;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class VideoItemBinding extends RoundVideoBinding {

	public static final SparseIntArray sViewsWithIds;

	static {
		SparseIntArray sparseIntArray = new SparseIntArray();
		sViewsWithIds = sparseIntArray;
		sparseIntArray.put(2131297280, 1);
		sViewsWithIds.put(2131297703, 2);
		sViewsWithIds.put(2131296612, 3);
		sViewsWithIds.put(2131296543, 4);
		sViewsWithIds.put(2131297610, 5);
		sViewsWithIds.put(2131296474, 6);
		sViewsWithIds.put(2131296541, 7);
	}

	/**
	 * Starts with every bit set, so the binding counts as pending until executeBindings clears the
	 * flags.
	 */
	public long mDirtyFlags = -1L;

	public VideoItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
	}

	private VideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (RoundRectView) bindings[6], (AppCompatTextView) bindings[7],
				(TextView) bindings[4], (TextView) bindings[3], (AppCompatImageView) bindings[1],
				(CustomVideoPlayer) bindings[5], (LinearLayout) bindings[2]);
		((LinearLayout) bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		// Sets bit 1 and requests a rebind, so the first pass clears the pending state.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 1 is the only flag this binding sets.
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// Clearing the flags is the whole rebind, since there are no values to push; after it,
			// hasPendingBindings returns false.
			mDirtyFlags = 0;
		}
	}
}
