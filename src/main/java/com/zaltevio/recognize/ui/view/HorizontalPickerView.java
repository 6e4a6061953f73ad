/*
 * Lays out adapter-made item views in one horizontal row and keeps the selected one centred by
 * animating this view's scroll offset with a Scroller. setAdapter must run before the first
 * layout, because it sizes childWidths, which onLayout fills and scrollToIndex reads. onLayout
 * places the children only once, so any default index must be set before then. A horizontal swipe
 * or moveSelection goes through scrollToIndex, which moves the gray and selected styling through
 * the adapter. When a listener is set, it also vibrates and reconfigures the MainFunctionFragment
 * reached through that listener.
 */
package com.zaltevio.recognize.ui.view;

import task.BrandItemAdapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.zaltevio.recognize.model.bean.RCFuncBean;
import com.zaltevio.recognize.model.bean.RCRecordConstant;
import com.zaltevio.recognize.ui.fragment.MainFunctionFragment;
import com.zaltevio.recognize.ui.fragment.PageHelper;

import app.dialog.BindingPopupWindow;

import app.ui.binding.SettingsBinding;

import app.ocr.ui.FunctionPickerAdapter;

import app.ext.ViewExtKt;

import app.common3.EventTracker;
import com.solnero.sensors.bean.HdClickType;

import app.ui.dialog.ViewClickListener;

public class HorizontalPickerView extends LinearLayout
{
	public static final int initialIndex = 0;
	public Context context;
	public PickerAdapter adapter;
	/**
	 * Half the display width in pixels; scrollToIndex scrolls so the chosen child's centre lands
	 * on this screen coordinate.
	 */
	public int halfScreenWidth;
	/**
	 * One measured width per child, indexed like the children; allocated in setAdapter and written
	 * in onLayout.
	 */
	public Integer[] childWidths;
	public Scroller scroller;

	/**
	 * Index of the child the view is centred on; onLayout, setGray and setHidden all work from it.
	 */
	public int selectedIndex = 0;
	public int scrollDuration = 320;
	public int previousIndex;

	public int activePointerId = MotionEvent.INVALID_POINTER_ID;
	public int downX;
	public int downY;
	public int touchSlop;
	/**
	 * Set by the first qualifying horizontal move of a gesture, so each swipe steps the selection
	 * at most once and later events stop reaching the children.
	 */
	public boolean hasMoved = false;

	/**
	 * Guards onLayout so positions are computed once; after that, movement comes only from
	 * scrolling.
	 */
	public boolean laidOut = false;
	public boolean dispatchEnabled = true;

	/**
	 * Index reported by getSelectedIndex and stepped by moveSelection; scrollToIndex updates it
	 * only when a select listener is set.
	 */
	public int selectedPosition = 0;
	public OnSelectListener selectListener;
	public Vibrator vibrator;

	public HorizontalPickerView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		scroller = new Scroller(context, new DecelerateInterpolator());
		setOrientation(LinearLayout.HORIZONTAL);
		touchSlop = ViewConfiguration.get(this.context).getScaledTouchSlop();
		Point point = new Point();
		((Activity) context).getWindowManager().getDefaultDisplay().getSize(point);
		halfScreenWidth = point.x / 2;
	}

	private int getSize()
	{
		if (adapter == null) return 0;
		return adapter.getCount();
	}

	private void setHidden(boolean isHide)
	{
		try
		{
			// Skips the work when there are no children or selectedIndex is past the last child.
			if (getChildCount() > 0 && getChildCount() > selectedIndex)
			{
				View selectedChild;
				for (int i = 0; i < getChildCount(); i++)
				{
					selectedChild = getChildAt(i);
					if (i == selectedIndex) continue;
					if (isHide)
						selectedChild.setAlpha(0.f);
					else
						selectedChild.setAlpha(1f);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	public final void scrollToIndex(int newSelectedIndex)
	{
		if (adapter == null) return;
		// Out-of-range and unchanged indices are ignored, so repeated swipes at either end do
		// nothing.
		if (newSelectedIndex < 0 || newSelectedIndex >= adapter.getCount()) return;
		if (newSelectedIndex == selectedIndex) return;

		previousIndex = selectedIndex;

		View selectedChild = this.getChildAt(newSelectedIndex);

		int left[] = new int[2];
		selectedChild.getLocationOnScreen(left);

		// Distance from the child's on-screen centre to the screen centre; e.g. width 200 and left
		// edge 700 with halfScreenWidth 540 give 100+700-540 = 260, scrolling 260px right.
		int delta = Math.round(childWidths[newSelectedIndex] / 2f + left[0] - halfScreenWidth);

		scroller.startScroll(getScrollX(), 0, delta, 0, scrollDuration);

		int previousSelectedIndex = previousIndex;
		if (adapter != null)
		{
			View previousSelectedView = this.getChildAt(previousSelectedIndex);
			if (previousSelectedView != null) adapter.clearGray(previousSelectedView);
			selectedChild = this.getChildAt(newSelectedIndex);
			if (selectedChild != null) adapter.onItemSelected(selectedChild);
			if (selectListener != null)
			{
				// Only this branch updates selectedPosition, so without a listener moveSelection
				// keeps stepping from its old value.
				selectedPosition = newSelectedIndex;
				if (vibrator == null)
				{
					vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
				}
				if (vibrator != null && vibrator.hasVibrator())
				{
					vibrator.vibrate(50);
				}
				// switch the fragment to the function picked at this index
				BrandItemAdapter listener = (BrandItemAdapter) selectListener;
				MainFunctionFragment fragment = listener.fragment;
				FunctionPickerAdapter pickAdapter = listener.pickAdapter;
				PageHelper oldHelper = fragment.pageHelper;
				// The old helper hides its demo first, before its replacement is created and stored.
				if (oldHelper != null) oldHelper.hideDemo();
				RCFuncBean bean = pickAdapter.getFuncBeans()[newSelectedIndex];
				// shooting mode label for the tracking event
				String mode;
				// Ordinals 1, 2 and 8 get an empty label, 7 gets one fixed label, and every other
				// function gets another.
				switch (bean.ordinal())
				{
					case 1:
					case 2:
					case 8:
						mode = "";
						break;
					case 7:
						mode = "\u8eab\u4efd\u8bc1/\u94f6\u884c\u5361/\u8425\u4e1a\u6267\u7167/\u62a4\u7167/\u9a7e\u9a76\u8bc1/\u884c\u9a76\u8bc1";
						break;
					default:
						mode = "\u5355\u5f20\u62cd\u6444/\u591a\u5f20\u62cd\u6444";
						break;
				}
				EventTracker tracker = EventTracker.INSTANCE;
				tracker.trackClick("\u62cd\u7167", mode, "", bean.getDes(), 0, "", HdClickType.Button);
				// The vertical flag is true only for the vertical-words function and is reset to
				// false for every other choice.
				RCRecordConstant.INSTANCE.setIS_VERTICAL_WORDS(bean == RCFuncBean.OCR_IMAGE_KNOWN_WORDS_VERTICAL);
				fragment.mDataBinding.titleText.setText(bean.getFuncName());
				// Stored before the new mode's controls are set up (handlerUI). A null helper sets up no
				// page, but the camera config and settings rows are still updated.
				PageHelper newHelper = fragment.createPageHelper(bean);
				fragment.pageHelper = newHelper;
				tracker.trackCount("\u6838\u5fc3\u529f\u80fd\u70b9\u51fb\u6570");
				if (newHelper != null) newHelper.handlerUI();
				fragment.applyCameraConfig();
				// Both settings rows are shown or gone on each change: auto-take when
				// isAutoTakeEnabled, auto-crop unless isAutoCropDisabled.
				BindingPopupWindow takePopup = fragment.getSettingsPopup();
				boolean autoTakeVisible = fragment.isAutoTakeEnabled();
				LinearLayout autoTakeLayout = ((SettingsBinding) takePopup.binding).llAutoTake;
				ViewExtKt.setVisibleOrGone(autoTakeLayout, autoTakeVisible);
				BindingPopupWindow cropPopup = fragment.getSettingsPopup();
				boolean autoCropVisible = !fragment.isAutoCropDisabled();
				LinearLayout autoCropLayout = ((SettingsBinding) cropPopup.binding).llAutoCrop;
				ViewExtKt.setVisibleOrGone(autoCropLayout, autoCropVisible);
			}
		}

		// Assigned after the adapter and fragment work, so selectedIndex still holds the old index
		// while that work runs.
		selectedIndex = newSelectedIndex;

		invalidate();
	}

	public void moveSelection(boolean move2Right)
	{
		int newSelectedIndex = selectedPosition;
		if (move2Right)
			newSelectedIndex++;
		else
			newSelectedIndex--;
		if (newSelectedIndex < 0) return;
		// getSize is 0 without an adapter, so the call then returns here.
		if (newSelectedIndex >= getSize()) return;

		scrollToIndex(newSelectedIndex);
	}

	@Override
	public void computeScroll()
	{
		// Each frame moves to the scroller's current offset and invalidates again, which keeps the
		// animation running until it finishes.
		if (scroller.computeScrollOffset())
		{
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			invalidate();
		}
		super.computeScroll();
	}


	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		if (!dispatchEnabled)
			return false;

		boolean dispatchFurther = true;

		final int action = ev.getAction();
		boolean isPressONDown = false;
		switch (action & MotionEvent.ACTION_MASK)
		{
			case MotionEvent.ACTION_DOWN:
			{
				downX = (int) ev.getX();
				downY = (int) ev.getY();
				activePointerId = ev.getPointerId(0);
				hasMoved = false;

				// Children see the press so their clicks can still fire; returning true keeps the
				// whole gesture coming to this view.
				isPressONDown = !super.dispatchTouchEvent(ev);

				return true;
			}

			case MotionEvent.ACTION_MOVE:
				int pointerIndex = ev.findPointerIndex(activePointerId);
				if (pointerIndex == -1) break;

				final int x = (int) ev.getX(pointerIndex);
				final int y = (int) ev.getY(pointerIndex);
				final int deltaX = downX - x;
				final int deltaY = downY - y;
				final int absDeltaX = Math.abs(deltaX);
				final int absDeltaY = Math.abs(deltaY);

				// Only a move past the touch slop that is more horizontal than vertical counts;
				// e.g. dx 30, dy 10 with slop 16 qualifies.
				if (!hasMoved && absDeltaX > touchSlop && absDeltaX > absDeltaY)
				{
					hasMoved = true;
					final ViewParent parent = getParent();
					if (parent != null)
					{
						parent.requestDisallowInterceptTouchEvent(true);
					}

					// The finger moving left (positive deltaX) selects the next item, moving right
					// selects the previous one.
					if (deltaX > 0)
						scrollToIndex(selectedIndex + 1);
					else
						scrollToIndex(selectedIndex - 1);
				}
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				activePointerId = MotionEvent.INVALID_POINTER_ID;
				break;
		}

		// After a swipe has stepped, the rest of the gesture is consumed here and not forwarded to
		// the children.
		if ((isPressONDown || hasMoved))
		{
			dispatchFurther = false;
		}
		if (!dispatchFurther || super.dispatchTouchEvent(ev))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public int getSelectedIndex()
	{
		return selectedPosition;
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b)
	{
		if (laidOut) return;
		laidOut = true;
		int childs = this.getChildCount();
		View child;
		int x1;
		int offsetToCenter = 0;
		// Sums the widths of the children before the selected one, to offset the first child so
		// the selected one is centred.
		for (int i = 0; i < childs; i++)
		{
			final int x = i;
			child = this.getChildAt(x);
			if (x < selectedIndex)
			{
				offsetToCenter += child.getMeasuredWidth();
			}
		}
		for (int i = 0; i < childs; i++)
		{
			final int x = i;
			child = this.getChildAt(x);

			// Written before placing the child so scrollToIndex can later find each child's
			// centre.
			childWidths[x] = child.getMeasuredWidth();
			if (x != 0)
				x1 = this.getChildAt(x - 1).getRight();
			else
				x1 = (this.getWidth() - this.getChildAt(selectedIndex).getMeasuredWidth()) / 2 - offsetToCenter;

			final int x2 = x1 + child.getMeasuredWidth();
			// Each later child starts at its left neighbour's right edge, giving a gapless row.
			child.layout(x1, child.getTop(), x2, child.getMeasuredHeight());
			if (this.adapter != null)
				adapter.onItemLaidOut(child);
		}

		child = HorizontalPickerView.this.getChildAt(selectedIndex);
		if (adapter != null && child != null)
			adapter.onItemSelected(child);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// The view always takes the full size of both specs, whatever their mode.
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		int w = MeasureSpec.getSize(widthMeasureSpec);
		int h = MeasureSpec.getSize(heightMeasureSpec);

		setMeasuredDimension(w, h);
	}

	public void setAdapter(final PickerAdapter adapter)
	{
		this.adapter = adapter;
		if (this.adapter == null) return;

		// The array length matches the adapter count, one slot per child added below.
		childWidths = new Integer[this.adapter.getCount()];
		LayoutInflater inflater = LayoutInflater.from(context);
		if (this.adapter != null)
		{
			final int size = this.adapter.getCount();
			for (int i = 0; i < size; i++)
			{
				View v = adapter.getView(i, this, inflater);
				// Each child gets a ViewClickListener built from this view and the child's index.
				v.setOnClickListener(new ViewClickListener(this, i));
				this.addView(v);
			}
		}
	}

	public void setDefaultSelectedIndex(int index)
	{
		// Sets both indices; onLayout centres on it only if this runs before the first layout.
		selectedIndex = index;
		selectedPosition = index;
	}

	public void setSelectListener(HorizontalPickerView.OnSelectListener selectListener)
	{
		this.selectListener = selectListener;
	}

	public void setIsDispatch(boolean isDispatch)
	{
		dispatchEnabled = isDispatch;
		// Disabling touch also fades every unselected child to alpha 0; enabling restores alpha 1.
		setHidden(!isDispatch);
	}

	public void setGray(boolean isGray)
	{
		try
		{
			if (getChildCount() > 0 && getChildCount() > selectedIndex)
			{
				View selectedChild;
				for (int i = 0; i < getChildCount(); i++)
				{
					selectedChild = getChildAt(i);
					// The selected child is skipped, so it keeps its current styling while the
					// others are grayed or restored.
					if (i == selectedIndex) continue;
					if (isGray)
						adapter.applyGray(selectedChild);
					else
						adapter.clearGray(selectedChild);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	public interface OnSelectListener
	{

	}

	public static abstract class PickerAdapter
	{

		public abstract int getCount();

		public abstract View getView(int position, ViewGroup container, LayoutInflater inflater);

		public abstract void onItemLaidOut(View view);

		public abstract void onItemSelected(View view);

		public abstract void clearGray(View view);

		public abstract void applyGray(View view);
	}
}
