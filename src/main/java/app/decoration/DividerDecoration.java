/*
 * Reserves space for RecyclerView items from a BaseBinderAdapter and draws grid lines between
 * them. Positions are shifted by headerLayoutCount so header rows fall outside isValidPosition.
 * getItemOffsets takes side insets from ColumnLayout, adds a bottom gap, then calls the
 * applyHeaderOffsets hook. onDrawOver paints a line under and to the right of each visible item.
 */
package app.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseBinderAdapter;
import adapter.BaseListAdapter;

import app.ui.layout.ColumnLayout;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    public BaseBinderAdapter adapter;
    public final ColumnLayout spanCalculator;
    public boolean hasBottomDivider;

    /**
     * Serves as the line thickness in onDrawOver and the bottom inset in getItemOffsets. Both
     * constructors set it from spanCount, and 0 turns drawing off.
     */
    public int dividerSize = 1;
    public Paint dividerPaint;

    public int dividerColor = Color.parseColor("#dddddd");

    public DividerDecoration(BaseListAdapter adapter, int spanCount) {
        this.adapter = adapter;
        this.dividerSize = spanCount;

        this.spanCalculator = new ColumnLayout(spanCount, 0);

        dividerPaint = new Paint();
        // The colour is copied here, so changing dividerColor after construction does not change
        // what is drawn.
        dividerPaint.setColor(dividerColor);
    }

    public DividerDecoration(BaseBinderAdapter adapter, int spanCount, int lineWidth) {
        this.adapter = adapter;
        this.dividerSize = spanCount;

        this.spanCalculator = new ColumnLayout(spanCount, lineWidth);

        dividerPaint = new Paint();
        dividerPaint.setColor(dividerColor);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view) - adapter.headerLayoutCount;
        if (isValidPosition(position)) {
            int[] column = spanCalculator.computeColumnBounds(position, adapter.getDefaultItemType());
            // With hasBottomDivider set, rows before the final one get a dividerSize gap beneath
            // them and the final row gets none.
            int bottom = hasBottomDivider && isNotLastInRow(position) ? dividerSize : 0;
            outRect.set(column[0], 0, column[1], bottom);

            applyHeaderOffsets(outRect, position);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    public void applyHeaderOffsets(@NonNull Rect outRect, int position) {

    }

    /**
     * Reports whether position lies before the final row; the span from getDefaultItemType must be
     * nonzero for the modulo. With 8 items and span 3, (8-1)%3 = 1, so the final row starts at 7-1
     * = 6: positions 0 to 5 return true, 6 and 7 false.
     */
    public boolean isNotLastInRow(int position) {
        int spanCount = adapter.getDefaultItemType();
        if (spanCount == 1) {
            return (position < (adapter.getDataCount() - 1));
        } else {
            int lastRowCount = (adapter.getDataCount() - 1) % spanCount;
            int notLastInRowEnd = (adapter.getDataCount() - 1) - lastRowCount;
            return position < notLastInRowEnd;
        }
    }

    public boolean isValidPosition(int position) {
        if (adapter.getDataCount() == 0) return false;
        if (adapter.getItem(position) == null) return false;

        return position >= 0 && position < adapter.getDataCount();
    }

    public int parentTop;
    public int parentBottom;

    @Override
    public void onDrawOver(@NonNull Canvas c, RecyclerView parent, @NonNull RecyclerView.State state) {
        if(dividerSize == 0) return;

        // Padded parent bounds, refreshed on each draw and used to clip both lines.
        parentTop = parent.getTop() + parent.getPaddingTop();
        parentBottom = parent.getBottom() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = parent.getChildAt(index);
            int adapterPosition = parent.getChildAdapterPosition(child);
            final int position = adapterPosition - adapter.headerLayoutCount;
            if (isValidPosition(position)) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int spanCount = adapter.getDefaultItemType();
                int totalItems = adapter.getDataCount() - 1;

                int left = child.getLeft();
                int right = child.getRight();

                // Draw bottom divider
                int top = child.getBottom() + layoutParams.bottomMargin;
                int bottom = top + dividerSize;

                if (top < parentTop) top = parentTop;
                if (bottom > parentBottom) bottom = parentBottom;

                // With hasBottomDivider off every item gets a line below; with it on, the final
                // row is skipped.
                if (top < bottom && (!hasBottomDivider || isNotLastInRow(position))) {
                    c.drawRect(left, top, right, bottom, dividerPaint);
                }

                //draw right divider
                top = child.getTop();
                // Items before the final row run the vertical line down through the horizontal gap
                // so the lines meet; final-row items stop at their own bottom.
                bottom = !isNotLastInRow(position) ? child.getBottom() : bottom;

                if (top < parentTop) top = parentTop;
                if (bottom > parentBottom) bottom = parentBottom;

                if (top < bottom) {
                    int columnCount = spanCalculator.columnCount;
                    // With 3 columns, positions 2, 5 and 8 get no right-hand line.
                    boolean drawVerticalDivider = columnCount > 1 && position % columnCount != columnCount - 1;
                    if(drawVerticalDivider){
                        c.drawRect(right, top, right + dividerSize, bottom, dividerPaint);
                    }
                }
            }
        }
    }
}
