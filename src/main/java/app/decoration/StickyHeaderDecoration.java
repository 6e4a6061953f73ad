/*
 * Paints one rounded background behind the visible data items of a RecyclerView and pads the first
 * and last rows. The superclass gets a divider size of 0, so its onDrawOver returns at once and
 * only ColumnLayout's side insets come from it. applyHeaderOffsets adds headerOffset above the
 * first row and below the last. onDraw stretches the background from the topmost to the bottommost
 * valid child plus verticalMargin and squares its top corners, taking paint, colour and radius
 * from ItemSpacingDecoration.
 */
package app.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseBinderAdapter;

import app.ui.decor.ItemSpacingDecoration;

public class StickyHeaderDecoration extends DividerDecoration {
    public int contentTop;
    public int contentBottom;
    public int horizontalMargin;
    public int verticalMargin;
    public RectF headerRect = new RectF();
    public int headerOffset;

    public StickyHeaderDecoration(BaseBinderAdapter adapter, int horizontalMargin, int verticalMargin) {
        // A divider size of 0 also keeps the base bottom inset at 0 despite hasBottomDivider, so
        // row padding comes only from applyHeaderOffsets.
        super(adapter, 0, horizontalMargin + verticalMargin);
        hasBottomDivider = true;
        this.headerOffset = horizontalMargin + verticalMargin;
        this.horizontalMargin = horizontalMargin;
        this.verticalMargin = verticalMargin;
    }

    @Override
    public void applyHeaderOffsets(@NonNull Rect outRect, int position) {
        // True exactly for the first row. With span 3, positions 0 to 2 equal their own remainder,
        // while 3 gives 3 <= 0, false.
        boolean isFirstInRow = position <= (position % adapter.getDefaultItemType());
        if (isFirstInRow) {
            outRect.top = headerOffset;
        }
        if (!isNotLastInRow(position)) {
            outRect.bottom = headerOffset;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, RecyclerView parent, @NonNull RecyclerView.State state) {
        // Horizontal bounds are set on every draw so they follow the list's current width.
        headerRect.left = parent.getPaddingLeft() + horizontalMargin;
        headerRect.right = parent.getWidth() - parent.getPaddingRight() - horizontalMargin;

        contentTop = parent.getPaddingTop();
        contentBottom = parent.getHeight() - parent.getPaddingBottom();

        View visibleTopChild = null;
        int visibleTopPosition = 0;

        View visibleBottomChild = null;
        int visibleBottomPosition = 0;

        final int childCount = parent.getChildCount();
        // Child order is layout order, so the first valid child sets the background's top and the
        // last sets its bottom.
        for (int index = 0; index < childCount; index++) {
            View child = parent.getChildAt(index);
            int adapterPosition = parent.getChildAdapterPosition(child);
            final int position = adapterPosition - adapter.headerLayoutCount;
            boolean validPosition = isValidPosition(position);

            if (validPosition) {
                if (visibleTopChild == null) {
                    visibleTopChild = child;
                    visibleTopPosition = position;
                }
                visibleBottomChild = child;
                visibleBottomPosition = position;
            }
        }

        if (visibleTopChild == null || visibleBottomChild == null) {
            return;
        }

        headerRect.top = visibleTopChild.getTop() - verticalMargin;
        headerRect.bottom = visibleBottomChild.getBottom() + verticalMargin;

        boolean drawTopCorners = headerRect.top > contentTop && visibleTopPosition % adapter.getDefaultItemType() != 0;
        boolean drawBottomCorners = headerRect.bottom  < contentBottom && (!isNotLastInRow(visibleBottomPosition));

        // This instance must be an ItemSpacingDecoration; any other subclass throws
        // ClassCastException here.
        ItemSpacingDecoration decoration = (ItemSpacingDecoration) this;
        decoration.getPaint().setColor(decoration.getBackgroundColor());
        Paint paint = decoration.getPaint();
        int radius = decoration.getCornerRadius();
        float cornerRadius = radius;
        c.drawRoundRect(headerRect, cornerRadius, cornerRadius, paint);

        // Cover the rounded top corners with squares no larger than the rect's height
        RectF corner = new RectF();
        float rectBottom = headerRect.bottom;
        float rectTop = headerRect.top;
        int height = (int) (rectBottom - rectTop);
        // With radius 16 and height 10 the squares are 10 wide, so they never reach below the
        // rect.
        int size = radius > height ? height : radius;
        corner.left = headerRect.left;
        corner.top = rectTop;
        corner.right = corner.left + size;
        corner.bottom = rectTop + size;
        c.drawRect(corner, paint);
        Log.d("DrawUtils", "[" + corner + "], rectF = [" + headerRect + "]");
        corner.top = headerRect.top;
        corner.right = headerRect.right;
        corner.bottom = corner.top + size;
        corner.left = corner.right - size;
        if (headerRect.top < headerRect.bottom) {
            c.drawRect(corner, paint);
        }
    }
}
