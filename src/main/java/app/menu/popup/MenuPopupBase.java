/*
 * Base for popups that show a MenuBuilder as a list. It works out how wide the list must be,
 * checks whether any visible item has an icon, and sends list clicks back to the menu. Subclasses
 * handle anchoring, offsets, gravity, title, icons and dismissal through the abstract setters. The
 * MenuPresenter callbacks here do nothing and decline to expand action views.
 */
package app.menu.popup;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.CascadingMenuPopup;
import androidx.appcompat.view.menu.MenuAdapter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;

public abstract class MenuPopupBase implements ViewVisibility, MenuPresenter, AdapterView.OnItemClickListener
{
	public Rect epicenterBounds;

	/**
	 * Measures each adapter row without constraint and returns the widest, stopping early at
	 * maxAllowedWidth. An empty adapter gives 0. The adapter must be a MenuAdapter, or the cast
	 * throws.
	 */
	public static int measureContentWidth(ListAdapter listAdapter, ViewGroup parent, Context context, int maxAllowedWidth) {
		int maxWidth = 0;
		View itemView = null;
		FrameLayout itemContainer = null;
		int count = 0;
		int type = 0;
		// Mode 0 is UNSPECIFIED, so each row reports its natural size.
		int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
		int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
		MenuAdapter adapter = (MenuAdapter) listAdapter;
		count = adapter.getCount();
		for (int i = 0; i < count; i++) {

			int positionType = adapter.getItemViewType(i);
			// A row view is reused only while the view type stays the same. A new type drops the
			// old view, so getView is never handed a view of a different type.
			if (positionType != type) {
				type = positionType;
				itemView = null;
			}
			if (itemContainer == null) {
				itemContainer = new FrameLayout(context);
			}
			itemView = adapter.getView(i, itemView, itemContainer);
			itemView.measure(widthMeasureSpec, heightMeasureSpec);
			int itemWidth = itemView.getMeasuredWidth();
			// Example: with a limit of 300 and row widths 120 then 310, the second row returns 300
			// at once, and later rows are never measured.
			if (itemWidth >= maxAllowedWidth) {
				return maxAllowedWidth;
			} else {
				if (itemWidth > maxWidth) {
					maxWidth = itemWidth;
				}
			}
		}
		return maxWidth;
	}

	/**
	 * Returns true at the first visible item whose icon is non-null. Icons on hidden items are
	 * ignored.
	 */
	public static boolean hasVisibleItemsWithIcon(MenuBuilder extraData)
	{
		boolean hasIcon = false;
		for (int i = 0, count = extraData.size(); i < count; i++)
		{
			MenuItem item = extraData.getItem(i);
			if (item.isVisible() && item.getIcon() != null)
			{
				hasIcon = true;
				break;
			}

		}
		return hasIcon;
	}

	@Override
	public boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item)
	{
		return false;
	}

	@Override
	public boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item)
	{
		return false;
	}

	@Override
	public int getId()
	{
		return 0;
	}

	@Override
	public void initForMenu(Context context, MenuBuilder menu)
	{
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		ListAdapter adapter = (ListAdapter) parent.getAdapter();
		MenuAdapter wrapper;

		// With headers or footers the MenuAdapter is wrapped, so it is unwrapped to reach its
		// menu. The item still comes from the outer adapter, whose positions include the headers.
		if (adapter instanceof HeaderViewListAdapter)
		{
			wrapper = (MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		else
		{
			wrapper = (MenuAdapter) adapter;
		}

		// Cascading popups pass flag 4 to performItemAction, and all other popups pass 0.
		wrapper.mAdapterMenu.performItemAction((MenuItem) adapter.getItem(position), this, this instanceof CascadingMenuPopup ? 4 : 0);

	}

	public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

	public abstract void setMenu(MenuBuilder extraData);

	public abstract void setAnchorView(View view);

	public abstract void setHorizontalOffset(int x);

	public abstract void setForceShowIcon(boolean forceShow);

	public abstract void setVerticalOffset(int y);

	public abstract void setShowTitle(boolean showTitle);

	public abstract void setGravity(int gravity);
}
