/*
 * Binds a detail screen that has audio and video players, a pager, a toggle, a file view and
 * several layouts, icons and text views. There is one bound value, a click listener, which is
 * applied to eight of those views. mapBindings is given no includes and fills 26 slots.
 * setClickListener sets bit 1, invalidateAll sets bit 2, and executeBindings applies the listener
 * when either bit is set. hasPendingBindings only reports this binding's own flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.zaltevio.recognize.ui.view.ChildViewPager;
import com.zaltevio.recognize.ui.view.CustomAudioPlayer;
import com.zaltevio.recognize.ui.view.CustomToggleButton;
import com.zaltevio.recognize.ui.view.CustomVideoPlayer;
import com.zaltevio.recognize.ui.view.SuperFileView2;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class RecognizeDetailBinding extends VideoDetailBinding {

	/**
	 * Maps view ids to slots 9 through 25 of the bindings array; the lower slots are filled from
	 * the layout's own tagged views.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		SparseIntArray sparseIntArray = new SparseIntArray();
		sViewsWithIds = sparseIntArray;
		sparseIntArray.put(2131296681, 9);
		sViewsWithIds.put(2131298033, 10);
		sViewsWithIds.put(2131296850, 11);
		sViewsWithIds.put(2131297977, 12);
		sViewsWithIds.put(2131297772, 13);
		sViewsWithIds.put(2131296787, 14);
		sViewsWithIds.put(2131298411, 15);
		sViewsWithIds.put(2131297216, 16);
		sViewsWithIds.put(2131298168, 17);
		sViewsWithIds.put(2131298254, 18);
		sViewsWithIds.put(2131296853, 19);
		sViewsWithIds.put(2131297570, 20);
		sViewsWithIds.put(2131298446, 21);
		sViewsWithIds.put(2131297580, 22);
		sViewsWithIds.put(2131298182, 23);
		sViewsWithIds.put(2131296359, 24);
		sViewsWithIds.put(2131298367, 25);
	}

	public long mDirtyFlags = -1L;

	public RecognizeDetailBinding(DataBindingComponent bindingComponent, View root) {
		// Null includes means no nested bindings; 26 is the size of the slot array.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
	}

	private RecognizeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 0 means no observable fields are tracked for this binding.
		super(bindingComponent, root, 0, (CustomAudioPlayer) bindings[24], (LinearLayout) bindings[6],
				(LinearLayout) bindings[5], (LinearLayout) bindings[7], (LinearLayout) bindings[8],
				(ConstraintLayout) bindings[9], (AppCompatEditText) bindings[14], (FrameLayout) bindings[11],
				(FrameLayout) bindings[19], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3],
				(AppCompatImageView) bindings[16], (RoundRectView) bindings[20], (RoundRectView) bindings[22],
				(RoundRectView) bindings[13], (SuperFileView2) bindings[12], (CustomToggleButton) bindings[10],
				(AppCompatTextView) bindings[17], (AppCompatTextView) bindings[4], (TextView) bindings[23],
				(AppCompatTextView) bindings[18], (TextView) bindings[2], (CustomVideoPlayer) bindings[25],
				(LinearLayout) bindings[15], (ChildViewPager) bindings[21]);
		// Clears the tags that mapBindings used to find these views; the fields keep the view
		// references.
		leftLayout.setTag(null);
		centerLayout.setTag(null);
		rightLayout.setTag(null);
		bottomLayout.setTag(null);
		iconA.setTag(null);
		iconB.setTag(null);
		((LinearLayout) bindings[0]).setTag(null);
		labelB.setTag(null);
		textB.setTag(null);
		// Storing the binding under the dataBinding tag lets the root view be mapped back to this
		// binding.
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
			// There are no included bindings to consult, so this binding's own flags decide alone.
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 2 stands for a full invalidate; mask 3 in executeBindings picks it up.
			mDirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public void setClickListener(View.OnClickListener onClickListener) {
		this.mClickListener = onClickListener;
		synchronized (this) {
			// Bit 1 marks a changed listener. It is set under the lock because executeBindings
			// reads and resets the flags there.
			mDirtyFlags |= 1;
		}
		notifyPropertyChanged(1);
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		View.OnClickListener onClickListener = this.mClickListener;
		// Mask 3 is listener bit 1 or full bit 2. After setClickListener the flags are 1, so 1 & 3
		// = 1 and all eight views get the listener; when the flags are 0 the listeners are left as
		// they were.
		if ((dirtyFlags & 3) != 0) {
			this.leftLayout.setOnClickListener(onClickListener);
			this.centerLayout.setOnClickListener(onClickListener);
			this.rightLayout.setOnClickListener(onClickListener);
			this.bottomLayout.setOnClickListener(onClickListener);
			this.iconA.setOnClickListener(onClickListener);
			this.iconB.setOnClickListener(onClickListener);
			this.labelB.setOnClickListener(onClickListener);
			this.textB.setOnClickListener(onClickListener);
		}
	}
}
